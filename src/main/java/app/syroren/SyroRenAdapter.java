/*
 * RecyclerView adapter for saved albums. Each row inflates saved_layout_item and shows the album
 * name. It shows the local cover through Picasso when the stored image path points to an existing
 * file, and a placeholder otherwise. Every holder the adapter creates receives the same two-string
 * click callback, and each bind attaches an AlbumClickListener that calls that callback with the
 * album's artist name and album name. The album list is stored by reference, not copied.
 */
package app.syroren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SyroRenAdapter extends RecyclerView.Adapter {
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        /**
         * This is taken from the adapter when the holder is created, so replacing the adapter's
         * callback later does not reach holders that already exist.
         */
        public Function2<? super String, ? super String, Unit> clickListener;

        public AlbumViewHolder(View view, Function2<? super String, ? super String, Unit> clickListener) {
            super(view);
            this.itemView = view;
            this.clickListener = clickListener;
        }
    }
    /**
     * getItemCount and onBindViewHolder read this list directly, so changes to it reach the screen
     * only after a notify call on the adapter.
     */
    public List<AlbumDatabaseEntity> albums;
    public Function2<? super String, ? super String, Unit> clickListener;

    public SyroRenAdapter(List<AlbumDatabaseEntity> list, Function2<? super String, ? super String, Unit> clickListener) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            throw null;
        } else if (clickListener == null) {
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            throw null;
        } else {
            this.albums = list;
            this.clickListener = clickListener;
        }
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
            throw null;
        }
        // A null element in the list throws here, before any view is changed.
        AlbumDatabaseEntity album = this.albums.get(position);
        if (album == null) {
            Intrinsics.checkParameterIsNotNull(album, "album");
            throw null;
        }
        View itemView = viewHolder.itemView;
        TextView textView = itemView.findViewById(ResourceIds.txtName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.txtName");
        textView.setText(album.getAlbumName());
        String image = album.getImage();
        boolean isEmpty;
        // A null or empty image path skips loading, and so does a path whose file is missing.
        // Either way the row shows the placeholder, set here before any load; this also cancels a
        // load still running for the album the row showed before.
        Picasso.get().load((String) null).placeholder(R.drawable.ic_album_placeholder).into((ImageView) itemView.findViewById(ResourceIds.imgArtist), null);
        if (image == null || image.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // new File treats the string as a filesystem path, so a stored web URL fails exists()
            // and the row keeps the placeholder.
            File imageFile = new File(album.getImage());
            if (imageFile.exists()) {
                Picasso.get().load(imageFile).placeholder(R.drawable.ic_album_placeholder).into((ImageView) itemView.findViewById(ResourceIds.imgArtist), null);
            }
        }
        // A new listener is attached on every bind, so a recycled row reports the album it now
        // shows rather than the one it was first bound to.
        itemView.setOnClickListener(new AlbumClickListener(viewHolder, album));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // attachToRoot is false so that the RecyclerView adds the row itself, while the parent
            // still supplies the layout params.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.saved_layout_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new AlbumViewHolder(view, this.clickListener);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }
}
