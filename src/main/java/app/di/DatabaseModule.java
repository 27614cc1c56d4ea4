/*
 * Builds the Room database file named DATABASE_NAME for the given application and hands out its
 * AlbumDao. The DAO always comes from whichever database instance is passed in.
 */
package app.di;

import android.app.Application;

import androidx.room.Room;

import app.album.data.local.AlbumDao;

import ir.milanor.musicmanager.utils.AppDatabase;

/**
 * The saved albums database.
 */
public class DatabaseModule {

    public static final String DATABASE_NAME = "music_manager.db";

    public AppDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
    }

    public AlbumDao provideAlbumDao(AppDatabase database) {
        return database.albumDao();
    }
}
