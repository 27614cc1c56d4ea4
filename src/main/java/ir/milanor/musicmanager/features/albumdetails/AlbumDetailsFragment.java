/*
 * Reads artistName, albumName and isOffline from its arguments and renders what
 * AlbumDetailsViewModel publishes. album fills the names, tracks and cover; isSaved sets the
 * button text; the loading state drives the progress bar and retry. A load starts only when the
 * view model holds no album yet, so a recreated view reuses the loaded data. The button chooses
 * saveAlbum or deleteAlbum from the last isSaved value.
 */
package ir.milanor.musicmanager.features.albumdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.music.core.common.AlbumDetailsAdapter;
import app.music.core.features.albumdetails.AlbumDetailsViewModel;
import app.resources.ResourceIds;
import app.viewmodel.BaseFragment;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.ViewModelFactory;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;
import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.io.File;

/**
 * An album's name, artist, cover and tracks, from the web API or, offline, from the saved albums;
 * btnSave saves the album or, when it is saved, removes it.
 */
public final class AlbumDetailsFragment extends BaseFragment {
    public AlbumDetailsViewModel viewModel;

    /**
     * Must be set before onViewCreated; ViewModelProviders uses it only when this fragment has no
     * AlbumDetailsViewModel yet.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Assigned from outside this class; onViewCreated attaches it to the recycler, so it must be
     * set first.
     */
    public AlbumDetailsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its album outlive a recreated view but
        // not the fragment.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AlbumDetailsViewModel.class);
        final Button btnSave = view.findViewById(ResourceIds.btnSave);
        ((TextView) view.findViewById(ResourceIds.txtTitle)).setText(requireArguments().getString("albumName"));
        view.findViewById(ResourceIds.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                Navigation.findNavController(view).navigateUp();
            }
        });
        RecyclerView recycler = view.findViewById(ResourceIds.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler.setAdapter(this.adapter);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Does nothing until an album has loaded, so an early tap cannot save an empty
                // entry.
                AlbumDatabaseEntity album = viewModel.getAlbum().getValue();
                if (album == null) {
                    return;
                }
                // Boolean.TRUE.equals treats a not-yet-known isSaved (null) as unsaved, so the tap
                // saves.
                if (Boolean.TRUE.equals(viewModel.getIsSaved().getValue())) {
                    viewModel.deleteAlbum(album);
                } else {
                    // Covers go under the app's private files directory in covers; saveCover
                    // creates the folder when needed.
                    viewModel.saveAlbum(album, new File(requireContext().getFilesDir(), "covers"));
                }
            }
        });
        // Observers use the view's lifecycle owner, so they stop with the view, and a new view
        // adds fresh ones without duplicates.
        this.viewModel.getAlbum().observe(this.getViewLifecycleOwner(), new Observer<AlbumDatabaseEntity>() {
            @Override
            public void onChanged(AlbumDatabaseEntity album) {
                ((TextView) view.findViewById(ResourceIds.txtAlbumName)).setText(album.getAlbumName());
                ((TextView) view.findViewById(ResourceIds.txtArtistName)).setText(album.getArtistName());
                adapter.setTracks(album.getTracks());
                String image = album.getImage();
                // An empty image string leaves the ImageView as it was. An http value loads from
                // the web, and any other value loads as the local file path that saveAlbum stores.
                if (image.length() > 0) {
                    RequestCreator cover = image.startsWith("http") ? Picasso.get().load(image) : Picasso.get().load(new File(image));
                    cover.placeholder(R.drawable.ic_album_placeholder).into((ImageView) view.findViewById(ResourceIds.imgAlbum));
                }
            }
        });
        this.viewModel.getIsSaved().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saved) {
                btnSave.setText(saved ? R.string.saved : R.string.save);
            }
        });
        // Retry reruns loadAlbum with the same arguments.
        this.viewModel.getResultLiveData().observe(this.getViewLifecycleOwner(), new LoadingStateObserver(view, new Runnable() {
            @Override
            public void run() {
                loadAlbum();
            }
        }));
        // The request is skipped when the view model already has an album; the observer above
        // still delivers that album to the new view.
        if (this.viewModel.getAlbum().getValue() == null) {
            loadAlbum();
        }
    }

    public void loadAlbum() {
        Bundle arguments = requireArguments();
        this.viewModel.loadAlbum(arguments.getString("artistName"), arguments.getString("albumName"), arguments.getBoolean("isOffline"), SearchArtistFragment.API_KEY);
    }

    @Override
    public void clearFindViewByIdCache() {
        // No views are cached here, so there is nothing to clear when the view goes.
    }
}
