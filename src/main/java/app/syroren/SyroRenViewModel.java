/*
 * Loads every saved album from the local database for the saved albums screen. loadAlbums
 * subscribes to the DAO's getAllAlbums on the IO scheduler and handles results on the main thread.
 * A non-empty list goes to the albums LiveData, an empty list posts EMPTY_STATE to the inherited
 * result LiveData, and an error posts ERROR_GETTING_DATA. Every subscription is kept in one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package app.syroren;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.orhanobut.logger.Logger;

import app.album.data.mapper.AlbumRepository;
import app.album.data.local.AlbumDaoImpl;
import app.music.manager.loading.LoadingState;
import app.viewmodel.MusicViewModel;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyroRenViewModel extends MusicViewModel {
    public final MutableLiveData<List<AlbumDatabaseEntity>> albums;
    public final AlbumRepository dataRepository;
    public final CompositeDisposable compositeDisposable;

    public final LiveData<List<AlbumDatabaseEntity>> getAlbums() {
        return this.albums;
    }

    public SyroRenViewModel(AlbumRepository dataRepository) {
        if (dataRepository != null) {
            this.dataRepository = dataRepository;
            this.compositeDisposable = new CompositeDisposable();
            this.albums = new MutableLiveData<>();
            return;
        }
        Intrinsics.checkParameterIsNotNull(dataRepository, "dataRepository");
        throw null;
    }

    @Override
    public void onCleared() {
        this.compositeDisposable.dispose();
    }

    public final void loadAlbums() {
        // The repository's database is cast to AlbumDaoImpl, so any other type there throws
        // ClassCastException. Each call, including a retry, adds a new subscription alongside the
        // earlier ones.
        this.compositeDisposable.add(((AlbumDaoImpl) this.dataRepository.database).getAllAlbums().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                List list = (List) o;
                if (list.isEmpty()) {
                    // An empty result leaves albums at its previous value, so a list that was
                    // already emitted is not replaced.
                    SyroRenViewModel.this.getResult().setValue(LoadingState.EMPTY_STATE);
                } else {
                    SyroRenViewModel.this.albums.setValue(list);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                Logger.d(error);
                SyroRenViewModel.this.getResult().setValue(LoadingState.ERROR_GETTING_DATA);
            }
        }));
    }
}
