/*
 * Supplies a Database through a raw Provider: each get call creates a new Database from the
 * Context given by applicationProvider, so repeated calls never share an instance, and the result
 * is returned as Object.
 */
package ag.app.android.Injection;

import ag.app.android.Control.Database.Database;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSnappeDatabaseHandlerFactory implements Provider {
    public final DatabaseModule module;
    public final Provider<Context> applicationProvider;

    public DatabaseModule_ProvidesSnappeDatabaseHandlerFactory(DatabaseModule module, Provider<Context> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public Object get() {
        return new Database<>(this.applicationProvider.get());
    }
}
