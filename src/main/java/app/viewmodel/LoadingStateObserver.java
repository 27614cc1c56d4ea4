/*
 * Reacts to each LoadingState. The progress view is visible only for SHOW_LOADING and invisible
 * for every other value. ERROR_GETTING_DATA also raises an indefinite snackbar on view, and
 * tapping its action runs the caller's retry.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.music.manager.loading.LoadingState;
import app.resources.ResourceIds;

import ir.milanor.musicmanager.R;

/**
 * Shows a screen's progress bar while it loads and, when loading fails, a snackbar whose action
 * runs retry.
 */
public final class LoadingStateObserver implements Observer<LoadingState> {
    public final View view;
    public final Runnable retry;

    public LoadingStateObserver(View view, Runnable retry) {
        this.view = view;
        this.retry = retry;
    }

    @Override
    public void onChanged(LoadingState state) {
        // INVISIBLE rather than GONE keeps the layout from shifting when loading ends.
        view.findViewById(ResourceIds.progress).setVisibility(state == LoadingState.SHOW_LOADING ? View.VISIBLE : View.INVISIBLE);
        if (state == LoadingState.ERROR_GETTING_DATA) {
            Snackbar.make(view, R.string.please_try_again, Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    retry.run();
                }
            }).show();
        }
    }
}
