package ir.milanor.musicmanager.utils;

import android.content.Context;
import android.database.Cursor;

import app.album.data.local.AlbumDao;
import app.album.data.local.AlbumDaoImpl;
import e.t.f_2;
import e.t.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the open helper for the albums schema and hands out one AlbumDao per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the lock-free read in albumDao() sees an AlbumDaoImpl that was fully built
     * inside the lock.
     */
    public volatile AlbumDao _albumDao;

    @Override
    public e.v.a.c_2 a(e.t.a configuration) {
        final i_2 _openCallback = new i_2(configuration, new i_2.a(1) {
            @Override
            public void a(e.v.a.b _db) {
                final e.v.a.g.a _database = (e.v.a.g.a) _db;
                // These columns must match the expected set built in e(). A change here without
                // the same change there makes the check at the end of e() fail.
                _database.e.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album_name` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `image` TEXT NOT NULL, `tracks` TEXT NOT NULL)");
                _database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string must stay equal to the first hash passed to the i_2
                // constructor below. INSERT OR REPLACE with the fixed id keeps a single row when
                // this runs again.
                _database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc49d8982892ae8e67e83864b28893b0')");
            }

            @Override
            public void b(e.v.a.b _db) {
                ((e.v.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `albums`");
                // Albums is dropped first. Then b() is called on each element of g, only when g is
                // not null. The size is read once, so elements added during the loop are not
                // visited.
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).b();
                    }
                }
            }

            @Override
            public void c(e.v.a.b _db) {
            }

            // Trigger names are collected and the cursor is closed before any DROP runs, so the
            // schema is not changed while sqlite_master is being read. Only triggers prefixed
            // room_fts_content_sync_ are dropped.
            @Override
            public void d(e.v.a.b _db) {
                final e.v.a.g.a _database = (e.v.a.g.a) _db;
                List<String> _fkTables = new ArrayList<String>();
                final Cursor _cursor = _database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        final String _name = _cursor.getString(0);
                        _fkTables.add(_name);
                    }
                } finally {
                    _cursor.close();
                }
                for (String _table : _fkTables) {
                    if (_table.startsWith("room_fts_content_sync_")) {
                        _database.e.execSQL("DROP TRIGGER IF EXISTS " + _table);
                    }
                }
            }

            @Override
            public i_2.b e(e.v.a.b _db) {
                // Expected albums layout, mirroring the CREATE TABLE in a(). id is INTEGER, not
                // flagged not-null, at primary-key position 1. The other four columns are TEXT,
                // not null, at position 0.
                final HashMap<String, e.t.p.c_2.a> _columnsAlbums = new HashMap<String, e.t.p.c_2.a>(5);
                _columnsAlbums.put("id", new e.t.p.c_2.a("id", "INTEGER", false, 1, null, 1));
                _columnsAlbums.put("album_name", new e.t.p.c_2.a("album_name", "TEXT", true, 0, null, 1));
                _columnsAlbums.put("artist_name", new e.t.p.c_2.a("artist_name", "TEXT", true, 0, null, 1));
                _columnsAlbums.put("image", new e.t.p.c_2.a("image", "TEXT", true, 0, null, 1));
                _columnsAlbums.put("tracks", new e.t.p.c_2.a("tracks", "TEXT", true, 0, null, 1));
                // No foreign keys and no indices are expected on albums.
                final HashSet<e.t.p.c_2.b> _foreignKeysAlbums = new HashSet<e.t.p.c_2.b>(0);
                final HashSet<e.t.p.c_2.d_2> _indicesAlbums = new HashSet<e.t.p.c_2.d_2>(0);
                final e.t.p.c_2 _infoAlbums = new e.t.p.c_2("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);

                final e.v.a.g.a _database = (e.v.a.g.a) _db;

                final Map<String, e.t.p.c_2.a> _existingColumns = new HashMap<String, e.t.p.c_2.a>();
                final Cursor _columnsCursor = _database.a("PRAGMA table_info(`" + "albums" + "`)");
                try {
                    // Column positions are looked up only when the cursor has columns. Otherwise
                    // _existingColumns stays empty and the table is described with no columns.
                    if (_columnsCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnsCursor.getColumnIndex("name");
                        final int _typeIndex = _columnsCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        final int _pkIndex = _columnsCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameIndex);
                            final String _type = _columnsCursor.getString(_typeIndex);
                            // SQLite reports notnull as 0 or 1, and any nonzero value counts as
                            // NOT NULL.
                            final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            // 1-based position within the primary key, 0 when the column is not
                            // part of it. For albums, id reads 1 and the rest read 0.
                            final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
                            final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new e.t.p.c_2.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnsCursor.close();
                }

                final Set<e.t.p.c_2.b> _existingForeignKeys = new HashSet<e.t.p.c_2.b>();
                final Cursor _foreignKeysCursor = _database.a("PRAGMA foreign_key_list(`" + "albums" + "`)");
                try {
                    final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                    final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    // This list is read from the same cursor before the loop. The loop then moves
                    // by absolute position, so it does not depend on where that read left the
                    // cursor.
                    final List<e.t.p.c_2.c_3> _references = e.t.p.c_2.a(_foreignKeysCursor);
                    final int _count = _foreignKeysCursor.getCount();
                    for (int _position = 0; _position < _count; _position++) {
                        _foreignKeysCursor.moveToPosition(_position);
                        // A multi-column key spans rows that share one id, with seq 0, 1 and so
                        // on, and only the seq 0 row adds an entry. For example, a two-column key
                        // with id 0 yields one entry holding two from and two to columns, taken
                        // from references whose e equals 0.
                        if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
                            final int _id = _foreignKeysCursor.getInt(_idIndex);
                            final List<String> _fromColumns = new ArrayList<String>();
                            final List<String> _toColumns = new ArrayList<String>();
                            for (e.t.p.c_2.c_3 _reference : _references) {
                                if (_reference.e == _id) {
                                    _fromColumns.add(_reference.g);
                                    _toColumns.add(_reference.h);
                                }
                            }
                            _existingForeignKeys.add(new e.t.p.c_2.b(_foreignKeysCursor.getString(_tableIndex),
                                    _foreignKeysCursor.getString(_onDeleteIndex),
                                    _foreignKeysCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeysCursor.close();
                }

                // Stays null when the index list can't be read completely
                HashSet<e.t.p.c_2.d_2> _existingIndices = null;
                final Cursor _indicesCursor = _database.a("PRAGMA index_list(`" + "albums" + "`)");
                try {
                    final int _nameIndex = _indicesCursor.getColumnIndex("name");
                    final int _originIndex = _indicesCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    // A missing name, origin or unique column skips the scan entirely.
                    if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        _existingIndices = new HashSet<e.t.p.c_2.d_2>();
                        while (_indicesCursor.moveToNext()) {
                            // Indexes that come from UNIQUE or PRIMARY KEY constraints (origin "u"
                            // or "pk") are skipped. Only those made by CREATE INDEX ("c") are
                            // compared.
                            if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            final e.t.p.c_2.d_2 _index = e.t.p.c_2.a(_database, _indicesCursor.getString(_nameIndex),
                                    _indicesCursor.getInt(_uniqueIndex) == 1);
                            if (_index == null) {
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indicesCursor.close();
                }

                final e.t.p.c_2 _existingAlbums = new e.t.p.c_2("albums", _existingColumns, _existingForeignKeys, _existingIndices);
                // On a mismatch, the result carries false and a message with the table, then the
                // expected and the found description.
                if (! _infoAlbums.equals(_existingAlbums)) {
                    return new i_2.b(false, "albums(ir.milanor.musicmanager.pojos.AlbumDatabaseEntity).\n"
                            + " Expected:\n" + _infoAlbums + "\n"
                            + " Found:\n" + _existingAlbums);
                }
                return new i_2.b(true, null);
            }
        }, "fc49d8982892ae8e67e83864b28893b0", "04f7ca354f5a3984cef4fbd376075613");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails here, before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e.v.a.c_2.b _sqliteConfig = new e.v.a.c_2.b(_context, _name, _openCallback);
        final e.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public f_2 d() {
        // No shadow tables and no views are registered, and albums is the only table passed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "albums");
    }

    @Override
    public AlbumDao albumDao() {
        // The first check avoids the lock once the DAO exists. The second check, inside the lock,
        // makes two racing threads create only one AlbumDaoImpl.
        if (_albumDao != null) {
            return _albumDao;
        } else {
            synchronized(this) {
                if(_albumDao == null) {
                    _albumDao = new AlbumDaoImpl(this);
                }
                return _albumDao;
            }
        }
    }
}
