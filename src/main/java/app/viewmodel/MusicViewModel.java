package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.music.manager.loading.LoadingState;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds one shared result; both getters below return the same instance.
 */
public class MusicViewModel extends ViewModel {

    public final MutableLiveData<LoadingState> result = new MutableLiveData<>();

    public final MutableLiveData<LoadingState> getResult() {
        return result;
    }

    /**
     * Same object as getResult, typed as LiveData so callers get only the LiveData interface.
     */
    public final LiveData<LoadingState> getResultLiveData() {
        return result;
    }
}
