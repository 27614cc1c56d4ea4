/*
 * Shows track names in a RecyclerView, each row holding its 1-based position and the name.
 * setTracks replaces the whole list and redraws every row.
 */
package app.music.core.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's tracks, numbered from 1 in the order given.
 */
public final class AlbumDetailsAdapter extends RecyclerView.Adapter<AlbumDetailsAdapter.TrackViewHolder> {
    /**
     * Owned by the adapter: setTracks copies elements in, so later changes to the caller's list do
     * not show up.
     */
    public final List<String> tracks = new ArrayList<>();

    public final void setTracks(List<String> newTracks) {
        tracks.clear();
        tracks.addAll(newTracks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params apply.
        return new TrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_layout_item, parent, false));
    }

    /**
     * The row number comes from the position, not the data: position 0 shows 1 and position 9
     * shows 10.
     */
    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(ResourceIds.txtTrackNumber)).setText(String.valueOf(position + 1));
        ((TextView) holder.itemView.findViewById(ResourceIds.txtTrackName)).setText(tracks.get(position));
    }

    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        public TrackViewHolder(View itemView) {
            super(itemView);
        }
    }
}
