/*
 * Maps the view model's loading state onto the search screen. SHOW_LOADING makes the progress bar
 * visible, HIDE_LOADING makes it invisible, and ERROR_GETTING_DATA asks the fragment to show its
 * retry snackbar. Any other state, or a null value, ends in an IllegalStateException whose message
 * comes from a string resource.
 */
package app.searchartist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

import app.resources.ResourceIds;
import app.music.manager.loading.LoadingState;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStateObserver<T> implements Observer {
    public final SearchArtistFragment fragment;

    public SearchStateObserver(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public void onChanged(Object o) {
        LoadingState it = (LoadingState) o;
        if (it != null) {
            switch (it) {
                case SHOW_LOADING:
                    ProgressBar progress = (ProgressBar) this.fragment.findCachedViewById(ResourceIds.progress);
                    Intrinsics.checkExpressionValueIsNotNull(progress, "progress");
                    progress.setVisibility(View.VISIBLE);
                    return;
                case HIDE_LOADING:
                    ProgressBar progress2 = (ProgressBar) this.fragment.findCachedViewById(ResourceIds.progress);
                    Intrinsics.checkExpressionValueIsNotNull(progress2, "progress");
                    // INVISIBLE keeps the bar's space in the layout, whereas GONE would remove it
                    // and let the surrounding views move.
                    progress2.setVisibility(View.INVISIBLE);
                    return;
                case ERROR_GETTING_DATA:
                    SearchArtistFragment.showRetrySnackbar(this.fragment);
                    return;
                default:
                    break;
            }
        }
        // This is reached for null and for states the screen does not handle, such as EMPTY_STATE.
        // SearchArtistViewModel, as shown, posts only the three handled states.
        throw new IllegalStateException(this.fragment.getString(R.string.a_notifier_is_not_defined_in_the_when_block));
    }
}
