/*
 * Shares one loading-state LiveData between screens and Rx error handling. Both getters return the
 * same result object, one typed as mutable and one as read-only, and loadFailed writes failures
 * into it.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.music.manager.loading.LoadingState;

import androidx.lifecycle.MutableLiveData;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

public class MusicViewModel extends ViewModel {

    public final MutableLiveData<LoadingState> result = new MutableLiveData<>();

    public final MutableLiveData<LoadingState> getResult() {
        return result;
    }

    public final LiveData<LoadingState> getResultLiveData() {
        return result;
    }

    /**
     * Takes a failed load: it is logged, the progress bar hides, then the error shows.
     */
    public final Consumer<Throwable> loadFailed = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable error) {
            Logger.d(error.getMessage());
            // LiveData.setValue must run on the main thread, so loadFailed must be called there.
            // After these two writes the held value is ERROR_GETTING_DATA.
            result.setValue(LoadingState.HIDE_LOADING);
            result.setValue(LoadingState.ERROR_GETTING_DATA);
        }
    };
}
