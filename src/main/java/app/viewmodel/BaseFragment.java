package app.viewmodel;

import dagger.android.support.DaggerFragment;

public class BaseFragment extends DaggerFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Has no body of its own here; calling it on this class throws.
     */
    public void clearFindViewByIdCache() {
        throw null;
    }
}
