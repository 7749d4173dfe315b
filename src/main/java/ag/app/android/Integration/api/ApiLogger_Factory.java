/*
 * Supplies a new ApiLogger on each get(), with its logger field set from the injected provider.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Logging.AGLogger;

import javax.inject.Provider;

public final class ApiLogger_Factory implements Provider<ApiLogger> {
    public final Provider<AGLogger> loggerProvider;

    public ApiLogger_Factory(Provider<AGLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ApiLogger get() {
        ApiLogger apiLogger = new ApiLogger();
        // Set after construction, not through the constructor.
        apiLogger.logger = loggerProvider.get();
        return apiLogger;
    }
}
