package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.music.core.common.LoadingState;

import e.o.p_2;

/**
 * Holds one shared result; both getters below return the same instance.
 */
public class MusicViewModel extends ViewModel {

    public final p_2<LoadingState> result = new p_2<>();

    public final p_2<LoadingState> getResult() {
        return result;
    }

    /**
     * Same object as getResult, typed as LiveData so callers get only the LiveData interface.
     */
    public final LiveData<LoadingState> getResultLiveData() {
        return result;
    }
}
