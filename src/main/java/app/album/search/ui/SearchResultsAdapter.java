package app.album.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import e.s.d.r;

import f.f.a.u;
import f.f.a.y;

import ir.milanor.musicmanager.R;
import ir.milanor.musicmanager.pojos.Album;

import l.k_2;
import l.m.g_2;
import l.q.b.c_2;
import l.q.c.h_2;

/**
 * Adapter for the album list. Items are diffed with AlbumDiffCallback, and every row reports
 * clicks through the same clickListener.
 */
public final class SearchResultsAdapter extends r {


    public final c_2<String, String, k_2> clickListener;


    public SearchResultsAdapter(AlbumDiffCallback albumDiffCallback, c_2<? super String, ? super String, k_2> clickListener) {
        super(albumDiffCallback);
        if (albumDiffCallback == null) {
            h_2.a("topAlbumsDiffUtils");
            throw null;
        }
        if (clickListener == null) {
            h_2.a("clickListener");
            throw null;
        }

        // The cast only narrows the wildcard type. The callback is stored as passed and is shared
        // by every holder this adapter creates.
        this.clickListener = (c_2<String, String, k_2>) clickListener;
    }


    @Override
    public void b(RecyclerView.c0 viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;

        if (holder == null) {
            h_2.a("holder");
            throw null;
        }

        Album album = (Album) a(position); //Get Item at current position
        h_2.a((Object) album, "getItem(position)");

        View view = holder.itemView;

        TextView txtName = (TextView) view.findViewById(R.id.txtName);
        h_2.a((Object) txtName, "view.txtName");
        txtName.setText(album.getName());


        // An empty image text skips the request, so no image load is started for that album.
        if (g_2.a(album.getImage()).getText().length() > 0) {

            y request = u.a().a(g_2.a(album.getImage()).getText());
            request.a(R.drawable.ic_album_placeholder);
            request.a((ImageView) view.findViewById(R.id.imgArtist), null);


        }

        // The listener is replaced on every bind, so a recycled row never reports the album it
        // showed before.
        view.setOnClickListener(new AlbumClickListener(holder, album));


    }


    @Override
    public AlbumViewHolder b(ViewGroup parent, int viewType) {
        if (parent == null) {
            h_2.a("parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_layout_item, parent, false);
        h_2.a((Object) view, "view");

        c_2<String, String, k_2> cCallBack = clickListener;
        return new AlbumViewHolder(view, cCallBack);


    }


    public static final class AlbumViewHolder extends RecyclerView.c0 {

        public final View itemView;
        public final c_2<String, String, k_2> clickListener;

        public AlbumViewHolder(View itemView, c_2<? super String, ? super String, k_2> clickListener) {
            super(itemView);
            if (itemView == null) {
                h_2.a("view");
                throw null;
            }
            if (clickListener == null) {
                h_2.a("clickListener");
                throw null;
            }

            this.itemView = itemView;
            this.clickListener = (c_2<String, String, k_2>) clickListener;
        }

    }
}
