/*
 * Reads and writes rows of the albums table through Room's low-level statement APIs, and returns
 * each operation as an RxJava Completable or Single that does its work only when subscribed.
 * Writes reuse two compiled statements built in the constructor, the insert adapter and the delete
 * statement. Each write acquires its statement, binds it and releases it around a transaction.
 * Reads bind any arguments when the method is called, then run the query on each subscription.
 * They turn cursor rows into AlbumDatabaseEntity objects, using the shared converters for the
 * tracks column, and the single-row lookups report a missing row with EmptyResultSetException
 * instead of a null value.
 */
package app.album.data.local;

import android.database.Cursor;

import app.album.converters.AlbumConverters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlbumDaoImpl implements AlbumDao {

    /**
     * Database that every statement and query here runs against; its transaction methods bracket
     * both writes.
     */
    public final RoomDatabase database;

    /**
     * Compiled insert statement shared across insert calls: acquire hands it out and release
     * returns it, so each use must be paired with a release.
     */
    public final AlbumInsertionAdapter insertionAdapter;

    /**
     * Turns the tracks list into the single string stored in the tracks column and back again; the
     * insert binder and both row readers use it.
     */
    public final AlbumConverters converters = new AlbumConverters();

    /**
     * Shared delete statement with two placeholders, artist first and album second, bound fresh on
     * each delete call.
     */
    public final SharedSQLiteStatement deletionAdapter;

    public AlbumDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds the five fields to placeholders 1 to 5 in the same order as the column list in
        // createQuery; a null field is bound as SQL NULL rather than skipped, so every placeholder
        // gets a value.
        this.insertionAdapter = new AlbumInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AlbumDatabaseEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // The id is read as an int and widened to long for binding.
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getAlbumName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAlbumName());
                }
                if (value.getArtistName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getArtistName());
                }
                if (value.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImage());
                }
                // The tracks list is stored as one string; if the converter returns null, the
                // tracks column gets NULL.
                String _tmp = converters.fromTracks(value.getTracks());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that conflicts on a key or unique column
                // and insert the new one, instead of failing.
                return "INSERT OR REPLACE INTO `albums` (`id`,`album_name`,`artist_name`,`image`,`tracks`) VALUES (?,?,?,?,?)";
            }
        };
        // Matches on both names. Since SQL = never matches NULL, a null artist or album name
        // deletes nothing.
        this.deletionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from albums where artist_name = ? and album_name =?";
            }
        };
    }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription runs the
     * callable again, inserting once more.
     */
    public Completable insert(final AlbumDatabaseEntity albumEntity) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // Every path through this callable ends with endTransaction() from the finally,
                // including a failed insert.
                AlbumDaoImpl.this.database.beginTransaction();
                try {
                    SupportSQLiteStatement _stmt = AlbumDaoImpl.this.insertionAdapter.acquire();
                    try {
                        AlbumDaoImpl.this.insertionAdapter.bind(_stmt, albumEntity);
                        _stmt.executeInsert();
                    } catch (Throwable throwable) {
                        // On failure the shared statement is handed back before the exception
                        // propagates, so it is not left held.
                        AlbumDaoImpl.this.insertionAdapter.release(_stmt);
                        throw throwable;
                    }
                    // release the shared statement
                    if (_stmt != null) {
                        AlbumDaoImpl.this.insertionAdapter.release(_stmt);
                    }
                    // Reached only when the insert did not throw; without this mark,
                    // endTransaction rolls the insert back.
                    AlbumDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    AlbumDaoImpl.this.database.endTransaction();
                }
                return null;
            }
        };
        ObjectHelper.requireNonNull(callable, "callable is null");
        // onAssembly lets any registered RxJava hook wrap the Completable before it is returned.
        return RxJavaPlugins.onAssembly(new CompletableFromCallable(callable));
    }

    /**
     * Deletes every row matching both names when subscribed, and again on each later subscription;
     * it completes normally when no row matches, because the affected count is not checked.
     */
    public Completable delete(final String artistName, final String albumName) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // Values are bound before beginTransaction(), so a failure while binding leaves
                // it uncalled.
                final SupportSQLiteStatement _stmt = AlbumDaoImpl.this.deletionAdapter.acquire();
                if (artistName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, artistName);
                }
                if (albumName == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, albumName);
                }
                AlbumDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    AlbumDaoImpl.this.database.setTransactionSuccessful();
                } catch (Throwable throwable) {
                    // On failure, both endTransaction() and the statement hand-back happen before
                    // rethrowing, mirroring the success path below.
                    AlbumDaoImpl.this.database.endTransaction();
                    AlbumDaoImpl.this.deletionAdapter.release(_stmt);
                    throw throwable;
                }
                // Reached only after the delete succeeded and the transaction was marked
                // successful, so ending it commits.
                AlbumDaoImpl.this.database.endTransaction();
                // release the shared statement
                if (_stmt != null) {
                    AlbumDaoImpl.this.deletionAdapter.release(_stmt);
                }
                return null;
            }
        };
        ObjectHelper.requireNonNull(callable, "callable is null");
        return RxJavaPlugins.onAssembly(new CompletableFromCallable(callable));
    }

    /**
     * Arguments are bound once here, at call time, so every subscription repeats the same lookup.
     * LIMIT 1 returns at most one row even if several match, and a null name matches nothing, so
     * the Single fails with EmptyResultSetException.
     */
    public Single<AlbumDatabaseEntity> getAlbum(final String artistName,final String albumName) {

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM albums WHERE artist_name = ? and album_name = ? LIMIT 1", 2);
        if (artistName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, artistName);
        }
        if (albumName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, albumName);
        }

        return RxRoom.createSingle(new Callable() {
            @Override
            public Object call() {
                // Runs the bound query each time the Single is subscribed; the finally closes the
                // cursor whether mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(AlbumDaoImpl.this.database, _statement, false, null);
                AlbumDatabaseEntity _result;
                try {
                    // Columns are looked up by name, so their order in the table does not matter;
                    // a missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
                    final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks");
                    if (_cursor.moveToFirst()) {
                        // A NULL id becomes a null Integer rather than 0.
                        final Integer _tmpId = !_cursor.isNull(_cursorIndexOfId) ? Integer.valueOf(_cursor.getInt(_cursorIndexOfId)) : null;
                        final String _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
                        final String _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                        final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmp = _cursor.getString(_cursorIndexOfTracks);
                        // Rebuilds the tracks list from its stored string with the same converters
                        // the insert used.
                        final List<String> _tmpTracks = AlbumDaoImpl.this.converters.toTracks(_tmp);
                        _result = new AlbumDatabaseEntity(_tmpId, _tmpAlbumName, _tmpArtistName, _tmpImage, _tmpTracks);
                    } else {
                        _result = null;
                    }
                    // A missing row is an error, not a null result. The exception message carries
                    // the query's SQL.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // _statement.release() runs only when the callable is finalized, not after each
                // query run.
                _statement.release();
            }
        });
    }

    /**
     * Returns all rows in cursor order; an empty table gives an empty list rather than an error,
     * unlike getAlbum.
     */
    public Single<List<AlbumDatabaseEntity>> getAllAlbums() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM albums", 0);
        return RxRoom.createSingle(new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = DBUtil.query(AlbumDaoImpl.this.database, _statement, false, null);
                List<AlbumDatabaseEntity> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
                    final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks");
                    // Sized to the cursor's row count, so the list never grows while it fills.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        final String _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
                        final String _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                        final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmp = _cursor.getString(_cursorIndexOfTracks);
                        final List<String> _tmpTracks = AlbumDaoImpl.this.converters.toTracks(_tmp);
                        _result.add(new AlbumDatabaseEntity(_tmpId, _tmpAlbumName, _tmpArtistName, _tmpImage, _tmpTracks));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * COUNT(*)>0 yields a single value of 1 or 0. For example, two matching rows give count 2, so
     * 2>0 is 1 and the result is true; no match gives 0 and false. A null name matches nothing and
     * so gives false.
     */
    public Single<Boolean> isAlbumSaved(final String artistName, final String albumName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 from albums WHERE artist_name =? and album_name =?", 2);
        if (artistName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, artistName);
        }
        if (albumName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, albumName);
        }
        return RxRoom.createSingle(new Callable() {
            @Override
            public Object call() {
                Boolean _result = null;
                final Cursor _cursor = DBUtil.query(AlbumDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // Any nonzero value maps to true and zero maps to false.
                        if (_tmp != null) {
                            _result = _tmp.intValue() != 0;
                        }
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * EntityInsertionAdapter whose bind is public, so the insert callable above can bind the
     * shared statement itself before executing it.
     */
    public abstract static class AlbumInsertionAdapter extends EntityInsertionAdapter<AlbumDatabaseEntity> {

        public AlbumInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        /**
         * Abstract so each instance supplies its own column binding; the one used here is written
         * inline in the AlbumDaoImpl constructor.
         */
        @Override
        public abstract void bind(SupportSQLiteStatement statement, AlbumDatabaseEntity value);
    }

}
