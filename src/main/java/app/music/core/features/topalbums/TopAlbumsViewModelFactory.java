/*
 * Dagger factory that builds a new TopAlbumsViewModel around the repository from
 * repositoryProvider on each get(). It is raw-typed, so callers receive Object.
 */
package app.music.core.features.topalbums;

import app.album.data.mapper.AlbumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopAlbumsViewModelFactory implements Factory {
    public final Provider<AlbumRepository> repositoryProvider;

    public TopAlbumsViewModelFactory(Provider<AlbumRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        return new TopAlbumsViewModel(this.repositoryProvider.get());
    }
}
