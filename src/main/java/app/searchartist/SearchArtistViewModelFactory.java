/*
 * Dagger factory that builds a new SearchArtistViewModel on each get call, using the repository
 * the injected provider returns at that moment.
 */
package app.searchartist;

import app.album.data.mapper.AlbumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchArtistViewModelFactory implements Factory {
    public final Provider<AlbumRepository> repositoryProvider;

    public SearchArtistViewModelFactory(Provider<AlbumRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        return new SearchArtistViewModel(this.repositoryProvider.get());
    }
}
