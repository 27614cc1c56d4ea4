/*
 * Shows a two-column grid of albums and opens an album's details when one is picked. onViewCreated
 * gets an activity-scoped view model, sets up the header and builds the adapter over the shared
 * albums list. onActivityCreated then starts the load and observes two LiveData streams. The album
 * stream refills the list and redraws the grid. The state stream switches to the empty animation
 * or shows a retry snackbar. Views come from an id-keyed cache that is emptied when the view is
 * destroyed.
 */
package ir.milanor.musicmanager.features.syroren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import app.resources.ResourceIds;
import app.viewmodel.BaseFragment;
import app.viewmodel.ViewModelFactory;
import app.syroren.AlbumDetailsLambda;
import app.syroren.RetryClickListener;
import app.syroren.SyroRenAdapter;
import app.syroren.SyroRenFragmentDirections;
import app.syroren.SyroRenViewModel;
import app.music.manager.loading.LoadingState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SyroRenFragment extends BaseFragment {
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onActivityCreated; each
     * read throws an uninitialized-property exception while it is still null.
     */
    public SyroRenViewModel viewModel;

    /**
     * Kept as one final instance so the adapter and the album observer work on the same list; the
     * observer refills it in place rather than replacing it.
     */
    public final ArrayList<AlbumDatabaseEntity> albums = new ArrayList<>();

    public SyroRenAdapter adapter;

    /**
     * Must be set before onViewCreated runs, or building the view model throws.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Created lazily by findCachedView and emptied by clearFindViewByIdCache; maps a view id to
     * the View found for it.
     */
    public HashMap findViewCache;

    /**
     * Starts the album load first and then registers both observers, so the adapter built in
     * onViewCreated already exists when album data arrives.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        SyroRenViewModel currentViewModel = this.viewModel;

        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.loadAlbums();
        currentViewModel = this.viewModel;

        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        
        // Each emission shows the grid even when the list is empty, then replaces the whole
        // contents; for example, a second emission of 3 albums after a first of 5 leaves exactly
        // 3.
        currentViewModel.getAlbums().observe(this,
                new Observer() {
                    @Override
                    public void onChanged(Object it) {
                        List list = (List)it;
                        showAlbumList(SyroRenFragment.this);
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        // Clearing before addAll stops a repeated emission from adding the same
                        // albums twice.
                        albums.clear();
                        albums.addAll(list);
                        SyroRenAdapter albumsAdapter = adapter;
                        if (albumsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        }
                        // A full redraw, since the list may change size or order completely.
                        albumsAdapter.notifyDataSetChanged();
                    }
                });
        currentViewModel = this.viewModel;

        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The result is chosen per state: EMPTY_STATE shows the empty animation and
        // ERROR_GETTING_DATA shows the retry snackbar. Both return early.
        currentViewModel.getResultLiveData().observe(this,
                new Observer() {
                    @Override
                    public void onChanged(Object it) {
                        LoadingState state = (LoadingState)it;
                        if (state != null) {
                            switch(state) {
                                case EMPTY_STATE:
                                    showEmptyState(SyroRenFragment.this);
                                    return;
                                case ERROR_GETTING_DATA:
                                    showErrorSnackbar(SyroRenFragment.this);
                                    return;
                                default:
                            }
                        }

                        // Reached for a null state and for every state other than the two handled
                        // above, so any new LoadingState value must get its own case before it is
                        // emitted.
                        throw new IllegalStateException(SyroRenFragment.this.getString(ir.milanor.musicmanager.R.string.a_notifier_is_not_defined_in_the_when_block));
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(ir.milanor.musicmanager.R.layout.fragment_saved_albums, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
        // The view model is scoped to this activity, so a missing activity throws rather than
        // creating an unscoped instance.
        FragmentActivity activity = this.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }
        
        ViewModelFactory factory = this.viewModelFactory;

        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        
        // Scoped to the activity, so the same SyroRenViewModel instance outlives this
        // fragment's view and is shared by fragments of that activity.
        ViewModel createdViewModel = ViewModelProviders.of(activity, factory).get(SyroRenViewModel.class);
        Intrinsics.checkNotNullExpressionValue(createdViewModel,
                "ViewModelProviders.of(ac\u2026umsViewModel::class.java)");
        this.viewModel = (SyroRenViewModel)createdViewModel;
        ImageView imgBack = (ImageView)this.findCachedView(ResourceIds.imgBack);
        Intrinsics.checkNotNullExpressionValue(imgBack, "imgBack");
        // The back button is hidden because this screen is reached without a previous screen to go
        // back to.
        imgBack.setVisibility(View.GONE);
        TextView txtTitle = (TextView)this.findCachedView(ResourceIds.txtTitle);
        Intrinsics.checkNotNullExpressionValue(txtTitle, "txtTitle");
        txtTitle.setText(this.getString(ir.milanor.musicmanager.R.string.saved_albums));
        // The click callback is wrapped with this fragment, so a tapped album can reach
        // openAlbumDetails with its artist and album names.
        this.adapter = new SyroRenAdapter(albums,
                new AlbumDetailsLambda(this));

        RecyclerView recycler = (RecyclerView)this.findCachedView(ResourceIds.recycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        SyroRenAdapter albumsAdapter = this.adapter;

        if (albumsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recycler.setAdapter(albumsAdapter);
        // Looked up again through the cache, which returns the same RecyclerView instance.
        recycler = (RecyclerView)this.findCachedView(ResourceIds.recycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        // Two columns, vertical, not reversed.
        recycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2, RecyclerView.VERTICAL, false));
    }

    /**
     * Navigation is found through the root layout, so this only works while the fragment's view
     * exists; with no view, findCachedView returns null.
     */
    public final void openAlbumDetails(String artistName, String albumName) {
        NavDirections directions = SyroRenFragmentDirections.companion.createAction(artistName, albumName, true);
        ConstraintLayout rootView = (ConstraintLayout)this.findCachedView(ResourceIds.rootView);
        Navigation.findNavController(rootView).navigate(directions);
    }

    // Static entry point used from outside the fragment to open an album's details.
    public static final void openAlbumDetails(SyroRenFragment fragment, String artistName, String albumName) {
        fragment.openAlbumDetails(artistName, albumName);
    }

    /**
     * Hides the empty animation and shows the grid; showEmptyState does the reverse, so exactly
     * one of them is visible.
     */
    public static final void showAlbumList(SyroRenFragment fragment) {
        ImageView empty = (LottieAnimationView)fragment.findCachedView(ResourceIds.empty);
        Intrinsics.checkNotNullExpressionValue(empty, "empty");
        empty.setVisibility(View.GONE);
        RecyclerView recycler = (RecyclerView)fragment.findCachedView(ResourceIds.recycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        recycler.setVisibility(View.VISIBLE);
    }

    public static final void showEmptyState(SyroRenFragment fragment) {
        ImageView empty = (LottieAnimationView)fragment.findCachedView(ResourceIds.empty);
        Intrinsics.checkNotNullExpressionValue(empty, "empty");
        empty.setVisibility(View.VISIBLE);
        ViewGroup recycler = (RecyclerView)fragment.findCachedView(ResourceIds.recycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        recycler.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the fragment has no view, for example after the view is destroyed but
     * before the observer stops.
     */
    public static final void showErrorSnackbar(SyroRenFragment fragment) {
        if (fragment.getView() != null) {
            View rootView = fragment.getView();
            if (rootView == null) {
                Intrinsics.throwNpe();
            }

            // The message stays until dismissed or its retry action is tapped.
            Snackbar snackbar = Snackbar.make(rootView, fragment.getString(ir.milanor.musicmanager.R.string.please_try_again), Snackbar.LENGTH_INDEFINITE);
            // The retry listener gets the fragment so a tap can start a new attempt from it.
            snackbar.setAction(fragment.getString(ir.milanor.musicmanager.R.string.please_try_again),
                    new RetryClickListener(fragment));
            snackbar.show();
        }

    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared so that views from the destroyed hierarchy are not handed back
        // after the view is recreated.
        this.clearFindViewByIdCache();
    }

    // Looks up a view by id and caches it until the cache is cleared.
    public View findCachedView(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id that was not found is looked up again on every
        // call.
        View view = (View)this.findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Nothing is cached while there is no view, so a later call after onCreateView can
                // still find the view.
                return null;
            }

            view = rootView.findViewById(id);
            // A view found here stays cached until onDestroyView, even if it is later removed from
            // the layout.
            this.findViewCache.put(id, view);
        }

        return view;
    }


}
