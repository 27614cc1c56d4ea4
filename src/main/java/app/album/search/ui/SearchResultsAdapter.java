/*
 * Shows album search results in a RecyclerView, giving each row the album name, a cover image
 * loaded with Picasso and a click handler. Items are held by the ListAdapter base and compared
 * with the AlbumDiffCallback passed in. The constructor's click callback is handed to each view
 * holder at creation, and each bind attaches an AlbumClickListener that calls it with the artist
 * name and album name.
 */
package app.album.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.pojos.Album;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsAdapter extends ListAdapter {


    /**
     * Callback that takes the artist name, then the album name; every view holder this adapter
     * creates shares it.
     */
    public final Function2<String, String, Unit> clickListener;


    public SearchResultsAdapter(AlbumDiffCallback albumDiffCallback, Function2<? super String, ? super String, Unit> clickListener) {
        super(albumDiffCallback);
        if (albumDiffCallback == null) {
            Intrinsics.checkParameterIsNotNull(albumDiffCallback, "topAlbumsDiffUtils");
            throw null;
        }
        if (clickListener == null) {
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            throw null;
        }

        this.clickListener = (Function2<String, String, Unit>) clickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;

        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        // getItem reads from the list most recently submitted to the ListAdapter.
        Album album = (Album) getItem(position); //Get Item at current position
        Intrinsics.checkExpressionValueIsNotNull(album, "getItem(position)");

        View view = holder.itemView;

        TextView txtName = view.findViewById(R.id.txtName);
        Intrinsics.checkExpressionValueIsNotNull(txtName, "view.txtName");
        txtName.setText(album.getName());


        // An empty image text starts no load: the row shows the placeholder, and a load still
        // running for the album the row showed before is cancelled.
        if (CollectionsKt.lastOrNull(album.getImage()).getText().length() > 0) {

            // The last image entry's text is the URL, and the placeholder shows while the download
            // runs.
            RequestCreator request = Picasso.get().load(CollectionsKt.lastOrNull(album.getImage()).getText());
            request.placeholder(R.drawable.ic_album_placeholder);
            request.into((ImageView) view.findViewById(R.id.imgArtist), null);


        } else {
            Picasso.get().load((String) null).placeholder(R.drawable.ic_album_placeholder).into((ImageView) view.findViewById(R.id.imgArtist), null);
        }

        // A new listener is set on every bind and replaces the one for the item this recycled row
        // showed before, so a click always reports the album now bound.
        view.setOnClickListener(new AlbumClickListener(holder, album));


    }


    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_layout_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");

        return new AlbumViewHolder(view, clickListener);


    }


    /**
     * Holds the row view and the adapter's click callback, which AlbumClickListener reads when the
     * row is clicked.
     */
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final Function2<String, String, Unit> clickListener;

        public AlbumViewHolder(View itemView, Function2<? super String, ? super String, Unit> clickListener) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkParameterIsNotNull(itemView, "view");
                throw null;
            }
            if (clickListener == null) {
                Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
                throw null;
            }

            this.itemView = itemView;
            this.clickListener = (Function2<String, String, Unit>) clickListener;
        }

    }
}
