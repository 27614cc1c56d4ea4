/*
 * Loads one album either from the web API, mapped into an AlbumDatabaseEntity, or from the local
 * DAO. It publishes the album in album, then queries whether it is saved into isSaved. Save and
 * delete run on the io scheduler and afterwards query the saved flag again, so the button follows
 * the database. All subscriptions are held in compositeDisposable, results arrive on the main
 * thread where setValue is allowed, and errors go to loadFailed.
 */
package app.music.core.features.albumdetails;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.squareup.picasso.Picasso;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.album.data.local.AlbumDaoImpl;
import app.album.data.mapper.AlbumDetailsMapper;
import app.album.data.mapper.AlbumRepository;
import app.music.manager.loading.LoadingState;
import app.viewmodel.MusicViewModel;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;
import ir.milanor.musicmanager.pojos.AlbumDetailsResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * One album's details: from the web API, or from the saved albums when offline. Saving keeps the
 * cover in a file under coversDir and stores that path as the album's image.
 */
public final class AlbumDetailsViewModel extends MusicViewModel {
    public final MutableLiveData<AlbumDatabaseEntity> album = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaved = new MutableLiveData<>();
    public final AlbumRepository dataRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public AlbumDetailsViewModel(AlbumRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public final LiveData<AlbumDatabaseEntity> getAlbum() {
        return this.album;
    }

    public final LiveData<Boolean> getIsSaved() {
        return this.isSaved;
    }

    /**
     * The repository's database is cast to AlbumDaoImpl because getAlbum, isAlbumSaved, insert and
     * delete are called on that type. A repository holding any other DAO type throws
     * ClassCastException here.
     */
    private AlbumDaoImpl database() {
        return (AlbumDaoImpl) this.dataRepository.database;
    }

    @Override
    public void onCleared() {
        // Disposing also cancels loads and saves still running, so none of their callbacks touch
        // LiveData afterwards.
        this.compositeDisposable.dispose();
    }

    public final void loadAlbum(String artistName, String albumName, boolean isOffline, String apiKey) {
        // SHOW_LOADING is set before the request; HIDE_LOADING follows only success, and an error
        // is handed to loadFailed instead.
        getResult().setValue(LoadingState.SHOW_LOADING);
        // Offline reads the saved row by artist and album name. Online asks the web API and maps
        // the response to the same entity type, so both paths feed one subscriber.
        Single<AlbumDatabaseEntity> source = isOffline
                ? database().getAlbum(artistName, albumName)
                : this.dataRepository.network.api.getAlbumDetails(artistName, albumName, apiKey)
                        .map((Function<AlbumDetailsResponseModel, AlbumDatabaseEntity>) AlbumDetailsMapper.instance);
        this.compositeDisposable.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AlbumDatabaseEntity>() {
            @Override
            public void accept(AlbumDatabaseEntity entity) {
                album.setValue(entity);
                getResult().setValue(LoadingState.HIDE_LOADING);
                checkSaved(entity.getArtistName(), entity.getAlbumName());
            }
        }, loadFailed));
    }

    public final void checkSaved(String artistName, String albumName) {
        this.compositeDisposable.add(database().isAlbumSaved(artistName, albumName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean saved) {
                isSaved.setValue(saved);
            }
        }, loadFailed));
    }

    public final void saveAlbum(final AlbumDatabaseEntity entity, final File coversDir) {
        // fromCallable defers the cover download and file write until subscription. That way they
        // run on the io scheduler that whenDone sets, not on the caller's thread.
        Completable save = Single.fromCallable(new Callable<AlbumDatabaseEntity>() {
            @Override
            public AlbumDatabaseEntity call() throws Exception {
                return new AlbumDatabaseEntity(null, entity.getAlbumName(), entity.getArtistName(), saveCover(entity, coversDir), entity.getTracks());
            }
        }).flatMapCompletable(new Function<AlbumDatabaseEntity, Completable>() {
            @Override
            public Completable apply(AlbumDatabaseEntity saved) {
                // The insert starts only after saveCover returned. If it throws, nothing is
                // inserted and the error reaches loadFailed.
                return database().insert(saved);
            }
        });
        whenDone(save, entity);
    }

    public final void deleteAlbum(AlbumDatabaseEntity entity) {
        whenDone(database().delete(entity.getArtistName(), entity.getAlbumName()), entity);
    }

    /**
     * Shared finish for save and delete: on completion it reruns checkSaved for the same names,
     * which updates isSaved and so the button text.
     */
    private void whenDone(Completable change, final AlbumDatabaseEntity entity) {
        this.compositeDisposable.add(change.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() {
                checkSaved(entity.getArtistName(), entity.getAlbumName());
            }
        }, loadFailed));
    }

    /**
     * Writes a web cover to a file and gives its path; an album read offline already has one.
     */
    private static String saveCover(AlbumDatabaseEntity entity, File coversDir) throws Exception {
        String image = entity.getImage();
        // A value not starting with http is taken as an existing file path and returned unchanged,
        // so saving an album read offline writes no file.
        if (!image.startsWith("http")) {
            return image;
        }
        // Picasso's get() loads synchronously and refuses the main thread; it runs here inside
        // saveAlbum's fromCallable on io.
        Bitmap cover = Picasso.get().load(image).get();
        coversDir.mkdirs();
        // The file name is the hex hashCode of artist, newline and album, so saving the same album
        // again overwrites the same file. For example, a string hashing to 255 gives ff.png.
        File file = new File(coversDir, Integer.toHexString((entity.getArtistName() + "\n" + entity.getAlbumName()).hashCode()) + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            cover.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
