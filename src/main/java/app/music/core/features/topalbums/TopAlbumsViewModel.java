/*
 * Fetches an artist's top albums through the repository's web API client on the io scheduler and
 * publishes the list into albums on the main thread. It sets getResult() to SHOW_LOADING before
 * the request and HIDE_LOADING after it. The subscription is kept in compositeDisposable and
 * dropped in onCleared.
 */
package app.music.core.features.topalbums;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.album.data.mapper.AlbumRepository;
import app.music.manager.loading.LoadingState;
import app.viewmodel.MusicViewModel;

import ir.milanor.musicmanager.pojos.Album;
import ir.milanor.musicmanager.pojos.TopAlbumsResponseModel;

import java.util.List;

/**
 * Loads an artist's top albums from the web API.
 */
public final class TopAlbumsViewModel extends MusicViewModel {
    public final MutableLiveData<List<Album>> albums = new MutableLiveData<>();
    public final AlbumRepository dataRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public TopAlbumsViewModel(AlbumRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public final LiveData<List<Album>> getAlbums() {
        return this.albums;
    }

    @Override
    public void onCleared() {
        this.compositeDisposable.dispose();
    }

    public final void loadTopAlbums(String artistName, String apiKey) {
        // Set on the calling thread, which must be the main thread for setValue. Errors skip
        // HIDE_LOADING and go to loadFailed.
        getResult().setValue(LoadingState.SHOW_LOADING);
        this.compositeDisposable.add(this.dataRepository.network.api.getTopAlbums(artistName, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TopAlbumsResponseModel>() {
            @Override
            public void accept(TopAlbumsResponseModel model) {
                // Takes the list nested under topalbums.album in the response; albums is updated
                // before the loader is hidden.
                albums.setValue(model.getTopalbums().getAlbum());
                getResult().setValue(LoadingState.HIDE_LOADING);
            }
        }, loadFailed));
    }
}
