package app.album.data.local;

import android.database.Cursor;

import app.album.converters.AlbumConverters;

import e.t.c_2;
import e.t.h_2;
import e.t.j_2;
import e.t.m_2;
import e.v.a.f_2;

import f.d.a.a.e.o.r;

import i.b.k_2;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Row mapping for the albums table. Lookups, deletes and saved-checks all key on artist_name plus
 * album_name.
 */
public final class AlbumDaoImpl implements AlbumDao {

    public final h_2 database;

    public final c_2<AlbumDatabaseEntity> insertionAdapter;

    public final AlbumConverters converters = new AlbumConverters();

    public final m_2 deletionAdapter;

    public AlbumDaoImpl(h_2 database) {
        this.database = database;
        this.insertionAdapter = new c_2<AlbumDatabaseEntity>(database) {
            @Override
            public void a(f_2 statement, AlbumDatabaseEntity value) {
                // Bind indices 1 to 5 must follow the column list in the INSERT text. A null field
                // is bound as SQL NULL.
                if (value.getId() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getId().intValue());
                }
                if (value.getAlbumName() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getAlbumName());
                }
                if (value.getArtistName() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getArtistName());
                }
                if (value.getImage() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getImage());
                }
                // Tracks are stored as the single string the converter returns, and reads turn it
                // back with the same converter instance.
                String _tmp = converters.a(value.getTracks());
                if (_tmp == null) {
                    statement.a(5);
                } else {
                    statement.a(5, _tmp);
                }
            }

            @Override
            public String c() {
                // OR REPLACE overwrites a row whose key already exists instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `albums` (`id`,`album_name`,`artist_name`,`image`,`tracks`) VALUES (?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new m_2(database) {
            @Override
            public String c() {
                // Parameter 1 is the artist and parameter 2 is the album, matching the bind order
                // in delete.
                return "DELETE from albums where artist_name = ? and album_name =?";
            }
        };
    }

    public i.b.b insert(final AlbumDatabaseEntity mAlbumEntity) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // Every path through this callable ends with database.e() from the finally,
                // including a failed insert.
                AlbumDaoImpl.this.database.c();
                try {
                    f_2 _stmt = AlbumDaoImpl.this.insertionAdapter.a();
                    try {
                        AlbumDaoImpl.this.insertionAdapter.a(_stmt, mAlbumEntity);
                        ((e.v.a.g.f_2) _stmt).f.executeInsert();
                    } catch (Throwable throwable) {
                        // On failure the statement is handed back before rethrowing, so the
                        // shared-statement check below is skipped.
                        AlbumDaoImpl.this.insertionAdapter.a(_stmt);
                        throw throwable;
                    }
                    // release the shared statement
                    if (_stmt == AlbumDaoImpl.this.insertionAdapter.c) {
                        AlbumDaoImpl.this.insertionAdapter.a.set(false);
                    }
                    AlbumDaoImpl.this.database.k();
                } finally {
                    AlbumDaoImpl.this.database.e();
                }
                return null;
            }
        };
        i.b.s.b.b.a(callable, "callable is null");
        return r.a(new i.b.s.e.a.a(callable));
    }

    public i.b.b delete(final String artistName, final String albumName) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // Values are bound before database.c(), so a failure while binding leaves c()
                // uncalled.
                final f_2 _stmt = AlbumDaoImpl.this.deletionAdapter.a();
                // A null name binds NULL, and since "= NULL" never matches in SQL, such a call
                // deletes nothing.
                if (artistName == null) {
                    _stmt.a(1);
                } else {
                    _stmt.a(1, artistName);
                }
                if (albumName == null) {
                    _stmt.a(2);
                } else {
                    _stmt.a(2, albumName);
                }
                AlbumDaoImpl.this.database.c();
                e.v.a.g.f_2 _frameworkStmt = (e.v.a.g.f_2) _stmt;
                try {
                    _frameworkStmt.a();
                    AlbumDaoImpl.this.database.k();
                } catch (Throwable throwable) {
                    // On failure, both the e() call and the statement hand-back happen before
                    // rethrowing, mirroring the success path below.
                    AlbumDaoImpl.this.database.e();
                    AlbumDaoImpl.this.deletionAdapter.a(_stmt);
                    throw throwable;
                }
                AlbumDaoImpl.this.database.e();
                // release the shared statement
                if (_frameworkStmt == AlbumDaoImpl.this.deletionAdapter.c) {
                    AlbumDaoImpl.this.deletionAdapter.a.set(false);
                }
                return null;
            }
        };
        i.b.s.b.b.a(callable, "callable is null");
        return r.a(new i.b.s.e.a.a(callable));
    }

    public k_2<AlbumDatabaseEntity> getAlbum(final String artistName,final String albumName) {

        // Arguments are bound when this method is called, not when the returned query runs.
        final j_2 _statement = j_2.a("SELECT * FROM albums WHERE artist_name = ? and album_name = ? LIMIT 1", 2);
        // A null name binds NULL, which matches no row, so the query ends in the empty-result
        // exception.
        if (artistName == null) {
            _statement.a(1);
        } else {
            _statement.a(1, artistName);
        }
        if (albumName == null) {
            _statement.a(2);
        } else {
            _statement.a(2, albumName);
        }

        return e.t.k_2.a(new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = e.t.p.b.a(AlbumDaoImpl.this.database, _statement, false, null);
                AlbumDatabaseEntity _result;
                try {
                    // Columns are found by name, so the column order produced by SELECT * does not
                    // matter.
                    final int _cursorIndexOfId = d.a.a.a.a.a(_cursor, "id");
                    final int _cursorIndexOfAlbumName = d.a.a.a.a.a(_cursor, "album_name");
                    final int _cursorIndexOfArtistName = d.a.a.a.a.a(_cursor, "artist_name");
                    final int _cursorIndexOfImage = d.a.a.a.a.a(_cursor, "image");
                    final int _cursorIndexOfTracks = d.a.a.a.a.a(_cursor, "tracks");
                    if (_cursor.moveToFirst()) {
                        // The isNull check keeps a NULL id as null instead of reading it as a
                        // number.
                        final Integer _tmpId = !_cursor.isNull(_cursorIndexOfId) ? Integer.valueOf(_cursor.getInt(_cursorIndexOfId)) : null;
                        final String _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
                        final String _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                        final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmp = _cursor.getString(_cursorIndexOfTracks);
                        final List<String> _tmpTracks = AlbumDaoImpl.this.converters.a(_tmp);
                        _result = new AlbumDatabaseEntity(_tmpId, _tmpAlbumName, _tmpArtistName, _tmpImage, _tmpTracks);
                    } else {
                        _result = null;
                    }
                    // A missing row is an error, not a null result. The exception message carries
                    // _statement.e.
                    if (_result == null) {
                        throw new e.t.b("Query returned empty result set: " + _statement.e);
                    }
                } finally {
                    // The cursor is closed in finally, so a converter failure still releases it.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // _statement.b() runs only when the callable is finalized, not after each query
                // run.
                _statement.b();
            }
        });
    }

    public k_2<List<AlbumDatabaseEntity>> getAllAlbums() {
        final j_2 _statement = j_2.a("SELECT * FROM albums", 0);
        return e.t.k_2.a(new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = e.t.p.b.a(AlbumDaoImpl.this.database, _statement, false, null);
                List<AlbumDatabaseEntity> _result;
                try {
                    final int _cursorIndexOfId = d.a.a.a.a.a(_cursor, "id");
                    final int _cursorIndexOfAlbumName = d.a.a.a.a.a(_cursor, "album_name");
                    final int _cursorIndexOfArtistName = d.a.a.a.a.a(_cursor, "artist_name");
                    final int _cursorIndexOfImage = d.a.a.a.a.a(_cursor, "image");
                    final int _cursorIndexOfTracks = d.a.a.a.a.a(_cursor, "tracks");
                    // getCount only sizes the list. An empty table returns an empty list without
                    // throwing.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        final String _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
                        final String _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                        final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmp = _cursor.getString(_cursorIndexOfTracks);
                        final List<String> _tmpTracks = AlbumDaoImpl.this.converters.a(_tmp);
                        _result.add(new AlbumDatabaseEntity(_tmpId, _tmpAlbumName, _tmpArtistName, _tmpImage, _tmpTracks));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.b();
            }
        });
    }

    public k_2<Boolean> isAlbumSaved(final String artistName, final String albumName) {
        // COUNT(*)>0 yields one row holding 0 or 1, which is read back as false or true.
        final j_2 _statement = j_2.a("SELECT COUNT(*)>0 from albums WHERE artist_name =? and album_name =?", 2);
        if (artistName == null) {
            _statement.a(1);
        } else {
            _statement.a(1, artistName);
        }
        if (albumName == null) {
            _statement.a(2);
        } else {
            _statement.a(2, albumName);
        }
        return e.t.k_2.a(new Callable() {
            @Override
            public Object call() {
                Boolean _result = null;
                final Cursor _cursor = e.t.p.b.a(AlbumDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp != null) {
                            _result = _tmp.intValue() != 0;
                        }
                    }
                    // This is reached only when there is no row or the value is NULL.
                    if (_result == null) {
                        throw new e.t.b("Query returned empty result set: " + _statement.e);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.b();
            }
        });
    }

}
