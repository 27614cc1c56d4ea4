/*
 * Per-row click listener for the saved albums list. A click passes the bound album's artist name
 * and album name to the holder's click callback. The album is captured when the row is bound, so
 * each bind installs a new listener.
 */
package app.syroren;

import android.view.View;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

public final class AlbumClickListener implements View.OnClickListener {
    public final SyroRenAdapter.AlbumViewHolder holder;
    public final AlbumDatabaseEntity album;

    public AlbumClickListener(SyroRenAdapter.AlbumViewHolder holder, AlbumDatabaseEntity album) {
        this.holder = holder;
        this.album = album;
    }

    @Override
    public final void onClick(View it) {
        holder.clickListener.invoke(album.getArtistName(), album.getAlbumName());
    }
}
