/*
 * Binds found artists to rows: each row shows the name and the last image in the artist's image
 * list, loaded by Picasso with a placeholder. setArtists swaps the whole list and redraws. The
 * click handler captures the artist bound at that moment and passes its name on.
 */
package app.searchartist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.pojos.Artist;
import ir.milanor.musicmanager.pojos.Image;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The artists found; a tap on a row passes that artist's name to clickListener.
 */
public final class ArtistsAdapter extends RecyclerView.Adapter<ArtistsAdapter.ArtistViewHolder> {
    /**
     * Filled only through setArtists, which copies the elements, so the rows never share the
     * caller's list.
     */
    public final List<Artist> artists = new ArrayList<>();
    public final Function1<? super String, ?> clickListener;

    public ArtistsAdapter(Function1<? super String, ?> clickListener) {
        this.clickListener = clickListener;
    }

    public final void setArtists(List<Artist> newArtists) {
        artists.clear();
        artists.addAll(newArtists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        final Artist artist = artists.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(ResourceIds.txtName)).setText(artist.getName());
        // lastOrNull gives null for an empty or absent-entry list, so an artist without images
        // falls through to the placeholder branch.
        Image image = CollectionsKt.lastOrNull(artist.getImage());
        // An entry whose text is null or of length zero is treated the same as no entry at all.
        if (image != null && image.getText() != null && image.getText().length() > 0) {
            Picasso.get().load(image.getText()).placeholder(R.drawable.ic_album_placeholder).into((ImageView) view.findViewById(ResourceIds.imgArtist));
        } else {
            // No image: the placeholder, and no load left running for the artist shown before.
            Picasso.get().load((String) null).placeholder(R.drawable.ic_album_placeholder).into((ImageView) view.findViewById(ResourceIds.imgArtist));
        }
        // A new listener is set on every bind because rows are recycled; without it a reused row
        // would open the artist it showed earlier.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.invoke(artist.getName());
            }
        });
    }

    public static final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public ArtistViewHolder(View itemView) {
            super(itemView);
        }
    }
}
