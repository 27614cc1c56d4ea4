/*
 * Row click handler that passes the clicked album's artist name and album name, in that order, to
 * the click callback held by the row's view holder.
 */
package app.album.search.ui;

import android.view.View;

import ir.milanor.musicmanager.pojos.Album;

public final class AlbumClickListener implements View.OnClickListener {

    public final SearchResultsAdapter.AlbumViewHolder holder;
    public final Album album;

    @Override
    public final void onClick(android.view.View view) {
        holder.clickListener.invoke(album.getArtist().getName(), album.getName());
    }

    public AlbumClickListener(SearchResultsAdapter.AlbumViewHolder holder, Album album) {
        this.holder = holder;
        this.album = album;
    }

}
