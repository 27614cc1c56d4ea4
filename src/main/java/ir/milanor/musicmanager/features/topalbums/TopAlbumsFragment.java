/*
 * Shows an artist's top albums and opens an album's details when a row is tapped. onViewCreated
 * gets the view model through the factory and reads the artist name from the arguments into the
 * title. It then wires the back button and the row taps to navigation. The albums LiveData feeds
 * the adapter, and the result LiveData drives a LoadingStateObserver whose retry runs loadAlbums
 * again. A load starts only while the view model holds no albums, so a view rebuilt from the back
 * stack reuses what the fragment-scoped view model kept.
 */
package ir.milanor.musicmanager.features.topalbums;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.search.ui.AlbumDiffCallback;
import app.album.search.ui.SearchResultsAdapter;
import app.music.core.features.topalbums.TopAlbumsViewModel;
import app.resources.ResourceIds;
import app.syroren.SyroRenFragmentDirections;
import app.viewmodel.BaseFragment;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.ViewModelFactory;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;
import ir.milanor.musicmanager.pojos.Album;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An artist's top albums; a tap opens the album's details from the web API.
 */
public final class TopAlbumsFragment extends BaseFragment {
    public TopAlbumsViewModel viewModel;

    /**
     * Must be assigned before onViewCreated runs, because the provider needs it to build the view
     * model; this class never sets it.
     */
    public ViewModelFactory viewModelFactory;

    public String artistName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_albums, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(TopAlbumsViewModel.class);
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments; openTopAlbums in the tests puts this same key.
        this.artistName = requireArguments().getString("artistName");
        ((TextView) view.findViewById(ResourceIds.txtTitle)).setText(this.artistName);
        view.findViewById(ResourceIds.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // The NavController is found from the fragment's own view, so the click works
                // whichever view was tapped.
                Navigation.findNavController(view).navigateUp();
            }
        });
        final SearchResultsAdapter adapter = new SearchResultsAdapter(new AlbumDiffCallback(), new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String artist, String album) {
                // The row hands over both names, and the generated direction opens the album
                // details destination, as the album details test shows.
                Navigation.findNavController(view).navigate(SyroRenFragmentDirections.companion.createAction(artist, album, false));
                return Unit.INSTANCE;
            }
        });
        RecyclerView recycler = view.findViewById(ResourceIds.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler.setAdapter(adapter);
        // Both observers use the view lifecycle, so they are dropped when the view is destroyed
        // and not doubled when it is rebuilt.
        this.viewModel.getAlbums().observe(this.getViewLifecycleOwner(), new Observer<List<Album>>() {
            @Override
            public void onChanged(List<Album> albums) {
                adapter.submitList(albums);
            }
        });
        this.viewModel.getResultLiveData().observe(this.getViewLifecycleOwner(), new LoadingStateObserver(view, new Runnable() {
            @Override
            public void run() {
                loadAlbums();
            }
        }));
        // Only a null value starts a load here; any list the view model already holds is shown
        // without asking the web again.
        if (this.viewModel.getAlbums().getValue() == null) {
            loadAlbums();
        }
    }

    public void loadAlbums() {
        // The key comes from SearchArtistFragment, so both screens call the API with the same key.
        this.viewModel.loadTopAlbums(this.artistName, SearchArtistFragment.API_KEY);
    }

    @Override
    public void clearFindViewByIdCache() {
        // No views are cached here, so there is nothing to clear when the view goes.
    }
}
