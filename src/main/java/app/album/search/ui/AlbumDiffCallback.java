/*
 * Tells a RecyclerView list adapter how to compare album items when a new list is submitted. Both
 * checks count two albums as equal when their name and URL both match. A change in any other
 * field, such as the image, is therefore not reported as a content change, and the row is not
 * rebound.
 */
package app.album.search.ui;

import androidx.recyclerview.widget.DiffUtil;

import ir.milanor.musicmanager.pojos.Album;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        Album oldItem = (Album) oldObject;
        Album newItem = (Album) newObject;
        if (oldItem == null) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            throw null;
        }
        if (newItem == null) {
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            throw null;
        }

        // areEqual treats two nulls as equal.
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl());

    }

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        Album oldItem = (Album) oldObject;
        Album newItem = (Album) newObject;
        if (oldItem == null) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            throw null;
        }
        if (newItem == null) {
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            throw null;
        }

        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl());
    }

}
