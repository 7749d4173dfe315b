/*
 * Builds a SeosKeyIntegration with its no-argument constructor, then fills its logger, context,
 * preferences and door-unlock counter from the four providers, calling each provider once per get.
 */
package ag.app.android.Control.KeyChain;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;

import android.content.Context;

import javax.inject.Provider;

public final class SeosKeyIntegration_Factory implements Provider<SeosKeyIntegration> {
    public final Provider<AGLogger> loggerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<DoorUnlockCounter> doorUnlockCounterProvider;

    public SeosKeyIntegration_Factory(Provider<AGLogger> loggerProvider, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<DoorUnlockCounter> doorUnlockCounterProvider) {
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.doorUnlockCounterProvider = doorUnlockCounterProvider;
    }

    @Override
    public SeosKeyIntegration get() {
        // The fields are set only after the constructor returns, so anything the constructor runs
        // finds all four of them still null.
        SeosKeyIntegration integration = new SeosKeyIntegration();
        integration.logger = loggerProvider.get();
        integration.context = contextProvider.get();
        integration.preferences = preferencesProvider.get();
        // The integration gets whatever instance this provider returns, and
        // DoorUnlockCounter_Factory on its own makes a new counter on each get.
        integration.doorUnlockCounter = doorUnlockCounterProvider.get();
        return integration;
    }
}
