/*
 * Dagger provider for AlbumDao: get() takes an AppDatabase from databaseProvider and asks
 * DatabaseModule for its DAO. The DAO therefore belongs to whatever database that provider
 * returns.
 */
package app.di;

import app.album.data.local.AlbumDao;

import ir.milanor.musicmanager.utils.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideLocalDataSourceFactory implements Factory<AlbumDao> {
    public final DatabaseModule module;
    public final Provider<AppDatabase> databaseProvider;

    public ProvideLocalDataSourceFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AlbumDao get() {
        return module.provideAlbumDao(databaseProvider.get());
    }
}
