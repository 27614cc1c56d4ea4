package ir.milanor.musicmanager.utils;

import app.album.data.local.AlbumDao;
import e.t.h_2;

public abstract class AppDatabase extends h_2 {
    /**
     * AppDatabase_Impl builds this on first call and returns the same instance afterwards.
     */
    public abstract AlbumDao albumDao();
}
