package app.album.search.ui;

import e.s.d.m_2;

import ir.milanor.musicmanager.pojos.Album;

import l.q.c.h_2;

/**
 * Both checks compare only name and url. Two albums with an equal name and url count as the same
 * item with unchanged content, even if other fields differ.
 */
public final class AlbumDiffCallback extends m_2.d_2 {

    @Override
    public boolean a(Object oldObject, Object newObject) {
        Album oldItem = (Album) oldObject;
        Album newItem = (Album) newObject;
        if (oldItem == null) {
            h_2.a("oldItem");
            throw null;
        }
        if (newItem == null) {
            h_2.a("newItem");
            throw null;
        }

        return h_2.a((Object) oldItem.getName(), (Object) newItem.getName()) && h_2.a((Object) oldItem.getUrl(), (Object) newItem.getUrl());

    }

    @Override
    public boolean b(Object oldObject, Object newObject) {
        Album oldItem = (Album) oldObject;
        Album newItem = (Album) newObject;
        if (oldItem == null) {
            h_2.a("oldItem");
            throw null;
        }
        if (newItem == null) {
            h_2.a("newItem");
            throw null;
        }

        return h_2.a((Object) oldItem.getName(), (Object) newItem.getName()) && h_2.a((Object) oldItem.getUrl(), (Object) newItem.getUrl());
    }

}
