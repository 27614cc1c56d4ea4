/*
 * Only inflates fragment_about_me into the container without attaching it, leaving the fragment
 * manager to add it. The screen has no view model, listeners or loaded data.
 */
package ir.milanor.musicmanager.features.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.viewmodel.BaseFragment;

import ir.milanor.musicmanager.R;

/**
 * A plain screen: the app's name and what it does.
 */
public final class AboutMeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_me, container, false);
    }

    @Override
    public void clearFindViewByIdCache() {
        // No views are cached here, so there is nothing to clear when the view goes.
    }
}
