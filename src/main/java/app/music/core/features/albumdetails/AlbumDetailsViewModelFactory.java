/*
 * Dagger factory that builds a new AlbumDetailsViewModel around the repository from
 * repositoryProvider on each get(). It is raw-typed, so callers receive Object and must cast.
 */
package app.music.core.features.albumdetails;

import app.album.data.mapper.AlbumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumDetailsViewModelFactory implements Factory {
    public final Provider<AlbumRepository> repositoryProvider;

    public AlbumDetailsViewModelFactory(Provider<AlbumRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        return new AlbumDetailsViewModel(this.repositoryProvider.get());
    }
}
