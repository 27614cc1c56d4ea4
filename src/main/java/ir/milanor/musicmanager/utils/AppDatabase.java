/*
 * Abstract Room database exposing a single accessor for the album DAO.
 */
package ir.milanor.musicmanager.utils;

import app.album.data.local.AlbumDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AlbumDao albumDao();
}
