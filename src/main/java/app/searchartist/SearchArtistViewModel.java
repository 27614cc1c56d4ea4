/*
 * Holds the paged artist search state and runs the network call. searchArtists either starts a new
 * query or loads the next page. It sets isLoading, posts SHOW_LOADING to the inherited result
 * LiveData, and subscribes to the API call on the IO scheduler, with callbacks delivered on the
 * main thread. On success the page is appended to artistList and republished through artists; on
 * failure the error is logged and ERROR_GETTING_DATA is posted. Every subscription goes into one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package app.searchartist;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.orhanobut.logger.Logger;

import app.album.data.mapper.AlbumRepository;
import app.music.manager.loading.LoadingState;
import app.viewmodel.MusicViewModel;

import ir.milanor.musicmanager.pojos.Artist;
import ir.milanor.musicmanager.pojos.ArtistResponseModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchArtistViewModel extends MusicViewModel {
    /**
     * This publishes the artistList object itself, the same ArrayList each time, so observers
     * receive a list that later pages keep growing.
     */
    public final MutableLiveData<List<Artist>> artists;
    public ArrayList<Artist> artistList;
    public final AlbumRepository dataRepository;
    public final CompositeDisposable compositeDisposable;
    /**
     * Load-more calls reuse this query. It starts empty and is replaced only by non-empty search
     * text.
     */
    public String lastQuery;
    /**
     * Set to false once a page comes back with no artists, and set back to true by each new
     * search.
     */
    public boolean hasMore;
    /**
     * The one-based page number of the latest request.
     */
    public int page;
    /**
     * True from the moment a request is sent until either callback runs. Both callbacks clear it
     * on the main thread.
     */
    public boolean isLoading;

    public SearchArtistViewModel(AlbumRepository dataRepository) {
        Intrinsics.checkParameterIsNotNull(dataRepository, "dataRepository");
        this.dataRepository = dataRepository;
        this.compositeDisposable = new CompositeDisposable();
        this.artists = new MutableLiveData<>();
        this.page = 1;
        this.hasMore = true;
        this.artistList = new ArrayList<>();
        this.lastQuery = "";
    }

    @Override
    public void onCleared() {
        // Disposing cancels an in-flight request, so its callbacks no longer write to LiveData
        // after the view model is cleared.
        this.compositeDisposable.dispose();
    }

    public final LiveData<List<Artist>> getArtists() {
        return this.artists;
    }

    public final void searchArtists(String artistName, String apiKey, boolean isLoadMore) {
        if (artistName == null) {
            Intrinsics.checkParameterIsNotNull(artistName, "artistName");
            throw null;
        } else if (apiKey != null) {
            // A call made while a request is in flight is dropped, not queued, and so is a
            // load-more after the last page.
            if (!this.isLoading && (!isLoadMore || this.hasMore)) {
                // Example: after a search for "abba", submitting an empty box resets the page and
                // list but still requests "abba".
                if (artistName.length() > 0) {
                    this.lastQuery = artistName;
                }
                this.isLoading = true;
                // A new search restarts at page 1 with an empty list. Example: with pages 1 and 2
                // loaded, a load-more asks for page 3.
                if (!isLoadMore) {
                    this.page = 1;
                    this.artistList.clear();
                    this.hasMore = true;
                } else {
                    this.page++;
                }
                // LiveData.setValue must run on the main thread, so searchArtists has to be called
                // from it.
                getResult().setValue(LoadingState.SHOW_LOADING);
                // The request uses lastQuery, not artistName, so the empty-text case above still
                // sends a query. Observing on the main thread lets both callbacks call setValue.
                this.compositeDisposable.add(this.dataRepository.network.api.getArtistsName(this.lastQuery, apiKey, this.page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        ArtistResponseModel model = (ArtistResponseModel) o;
                        SearchArtistViewModel.this.isLoading = false;
                        // An empty page stops further load-mores. It is still appended, which
                        // changes nothing, and republished, so the spinner is hidden and observers
                        // get the unchanged list.
                        if (model.getResults().getArtistmatches().getArtist().isEmpty()) {
                            SearchArtistViewModel.this.hasMore = false;
                        }
                        SearchArtistViewModel.this.artistList.addAll(model.getResults().getArtistmatches().getArtist());
                        SearchArtistViewModel.this.artists.setValue(SearchArtistViewModel.this.artistList);
                        SearchArtistViewModel.this.getResult().setValue(LoadingState.HIDE_LOADING);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable error = (Throwable) o;
                        SearchArtistViewModel.this.isLoading = false;
                        // A failed load-more gives its page back, so the next load-more asks again.
                        if (isLoadMore) {
                            SearchArtistViewModel.this.page--;
                        }
                        Logger.d(error.getMessage());
                        // HIDE_LOADING is posted before the error so that active observers hide
                        // the spinner first. An observer that becomes active later sees only the
                        // final value, ERROR_GETTING_DATA.
                        SearchArtistViewModel.this.getResult().setValue(LoadingState.HIDE_LOADING);
                        SearchArtistViewModel.this.getResult().setValue(LoadingState.ERROR_GETTING_DATA);
                    }
                }));
            }
        } else {
            Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
            throw null;
        }
    }
}
