/*
 * Dagger provider for AppDatabase: get() takes the Application from its provider and passes it to
 * DatabaseModule.provideDatabase. Nothing is cached here, so every call builds another Room
 * database object.
 */
package app.di;

import android.app.Application;

import ir.milanor.musicmanager.utils.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory<AppDatabase> {
    public final DatabaseModule module;
    public final Provider<Application> applicationProvider;

    public ProvideDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        return module.provideDatabase(applicationProvider.get());
    }
}
