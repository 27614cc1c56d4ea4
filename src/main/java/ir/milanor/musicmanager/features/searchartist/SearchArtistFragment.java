/*
 * Builds the search screen: an activity-scoped SearchArtistViewModel, an ArtistsAdapter, and a
 * recycler whose scroll listener asks for further pages. The search button, card, editor action
 * and two observers are wired through small listener classes that call back into the static
 * methods here. performSearch sends the edit text to the view model, showResults fills the
 * adapter, and onArtistImage opens the artist's albums. Views are found through
 * findCachedViewById, whose map lasts until clearFindViewByIdCache empties it.
 */
package ir.milanor.musicmanager.features.searchartist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.resources.ResourceIds;
import app.searchartist.ArtistNameLambda;
import app.searchartist.ArtistScrollListener;
import app.searchartist.ArtistsAdapter;
import app.searchartist.ArtistsObserver;
import app.searchartist.SearchArtistButtonListener;
import app.searchartist.SearchArtistClickListener;
import app.searchartist.SearchArtistEditorListener;
import app.searchartist.SearchArtistFragmentDirections;
import app.searchartist.SearchArtistViewModel;
import app.searchartist.SearchStateObserver;
import app.viewmodel.BaseFragment;
import app.viewmodel.ViewModelFactory;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.pojos.Artist;

import java.util.HashMap;
import java.util.List;

/**
 * Searches artists by name, a page at a time, and opens an artist's top albums on a tap.
 */
public final class SearchArtistFragment extends BaseFragment {
    /**
     * The web API key the requests carry; the listeners pass the same one.
     */
    public static final String API_KEY = "YOUR_API_KEY";

    public SearchArtistViewModel viewModel;

    /**
     * Must be set before onViewCreated; used only when the activity has no SearchArtistViewModel
     * yet.
     */
    public ViewModelFactory viewModelFactory;

    public ArtistsAdapter adapter;

    /**
     * Created lazily by findCachedViewById and maps a view id to the view found there.
     */
    public HashMap<Integer, View> findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_artist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so the results and lastQuery survive leaving this screen for an
        // artist's albums and coming back.
        this.viewModel = ViewModelProviders.of(this.requireActivity(), this.viewModelFactory).get(SearchArtistViewModel.class);
        // Created anew for each view, so it starts empty.
        this.adapter = new ArtistsAdapter(new ArtistNameLambda(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        // Lookups go through the cache, which holds the new view's widgets only if
        // clearFindViewByIdCache emptied it when the old view went.
        RecyclerView recycler = (RecyclerView) findCachedViewById(ResourceIds.recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(this.adapter);
        recycler.addOnScrollListener(new ArtistScrollListener(this, layoutManager));
        findCachedViewById(ResourceIds.btnSearch).setOnClickListener(new SearchArtistButtonListener(this));
        findCachedViewById(ResourceIds.cardView).setOnClickListener(new SearchArtistClickListener(this));
        ((EditText) findCachedViewById(ResourceIds.edtSearch)).setOnEditorActionListener(new SearchArtistEditorListener(this));
        this.viewModel.getResultLiveData().observe(this.getViewLifecycleOwner(), new SearchStateObserver(this));
        this.viewModel.getArtists().observe(this.getViewLifecycleOwner(), new ArtistsObserver(this));
    }

    public static final void performSearch(SearchArtistFragment fragment) {
        EditText edtSearch = (EditText) fragment.findCachedViewById(ResourceIds.edtSearch);
        // Passes false as the third argument, the same value the retry uses.
        fragment.viewModel.searchArtists(edtSearch.getText().toString(), API_KEY, false);
    }

    public static final void showResults(SearchArtistFragment fragment, List<Artist> artists) {
        fragment.adapter.setArtists(artists);
    }

    public static final void showRetrySnackbar(final SearchArtistFragment fragment) {
        // Skipped when the fragment has no view, since the snackbar needs one to attach to.
        if (fragment.getView() != null) {
            Snackbar snackbar = Snackbar.make(fragment.getView(), fragment.getString(R.string.please_try_again), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(fragment.getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Searches the last search again through the view model: the search screen's view may be gone.
                    fragment.viewModel.searchArtists(fragment.viewModel.lastQuery, API_KEY, false);
                }
            });
            snackbar.show();
        }
    }

    public static final void onArtistImage(SearchArtistFragment fragment, String artistName) {
        // The NavController is found from rootView, so this must run while the view exists. The
        // artist's name becomes the action's argument.
        Navigation.findNavController(fragment.findCachedViewById(ResourceIds.rootView))
                .navigate(SearchArtistFragmentDirections.companion.createAction(artistName));
    }

    @Override
    public void clearFindViewByIdCache() {
        // The null check covers a view destroyed before any lookup created the map.
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    // Looks up a view by id and caches it until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<>();
        }
        View view = this.findViewCache.get(id);
        // Stores only while the fragment has a view; before or after it, every call misses and
        // returns null. An id absent from the layout stores null, which reads as a miss, so it is
        // searched again on the next call.
        if (view == null && this.getView() != null) {
            view = this.getView().findViewById(id);
            this.findViewCache.put(id, view);
        }
        return view;
    }
}
