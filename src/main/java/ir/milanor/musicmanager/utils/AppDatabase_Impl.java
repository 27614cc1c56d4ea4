package ir.milanor.musicmanager.utils;

import android.content.Context;
import android.database.Cursor;

import app.album.data.local.AlbumDao;
import app.album.data.local.AlbumDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Collections;
import java.util.TreeMap;

/**
 * Final subclass supplying the open helper, invalidation tracker, table clearing and DAO. Its only
 * own state is the cached DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written once under the lock in albumDao and read without it. volatile makes that unlocked
     * read see a fully constructed AlbumDaoImpl.
     */
    public volatile AlbumDao _albumDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is created with 1 as its schema version. The two strings closing the
        // constructor call are the identity hash, equal to the value written in createAllTables,
        // and a second hash. RoomOpenHelper compares both with the hash stored in
        // room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must match the expected set built in onValidateSchema. A change
                // here without the same change there makes the check at its end fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album_name` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `image` TEXT NOT NULL, `tracks` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string must stay equal to the first hash passed to the
                // RoomOpenHelper constructor below. INSERT OR REPLACE with the fixed id keeps a
                // single row when this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc49d8982892ae8e67e83864b28893b0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `albums`");
                // Albums is dropped first. Then onDestructiveMigration is called on each callback,
                // only when mCallbacks is not null. The size is read once, so elements added during
                // the loop are not visited.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Empty: no work is done after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // RoomOpenHelper calls this after createAllTables on a new file, so each registered
            // callback already finds the albums table. With mCallbacks null, nothing runs.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Room hands the opened database to the RoomDatabase here, so queries and the
            // invalidation tracker can use it.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                // mDatabase is set and the tracker started before any callback's onOpen runs, so
                // callbacks find the database ready for queries.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Trigger names are gathered first and dropped only after the cursor over
                // sqlite_master is closed, so no DROP runs while that query is still being read.
                // The list holds trigger names. Only names starting with room_fts_content_sync_
                // are dropped; for example, room_fts_content_sync_x_BEFORE_UPDATE goes and any
                // other trigger stays.
                List<String> _fkTables = new ArrayList<String>();
                final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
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
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _table);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected albums layout, mirroring the CREATE TABLE in createAllTables. id is
                // INTEGER, not flagged not-null, at primary-key position 1. The other four columns
                // are TEXT, not null, at position 0.
                final HashMap<String, TableInfo.Column> _columnsAlbums = new HashMap<String, TableInfo.Column>(5);
                _columnsAlbums.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsAlbums.put("album_name", new TableInfo.Column("album_name", "TEXT", true, 0, null, 1));
                _columnsAlbums.put("artist_name", new TableInfo.Column("artist_name", "TEXT", true, 0, null, 1));
                _columnsAlbums.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsAlbums.put("tracks", new TableInfo.Column("tracks", "TEXT", true, 0, null, 1));
                // The expected table declares no foreign keys and no indices. A foreign key found
                // on the live table therefore makes the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbums = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbums = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbums = new TableInfo("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);

                final Map<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
                // table_info returns one row per column with name, type, notnull, pk and
                // dflt_value. For a missing table no rows come back, the map stays empty and the
                // comparison below fails.
                final Cursor _columnsCursor = _db.query("PRAGMA table_info(`" + "albums" + "`)");
                try {
                    if (_columnsCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnsCursor.getColumnIndex("name");
                        final int _typeIndex = _columnsCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        final int _pkIndex = _columnsCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameIndex);
                            final String _type = _columnsCursor.getString(_typeIndex);
                            // notnull arrives as 0 or 1 and becomes a boolean. pk is the 1-based
                            // position within the primary key and 0 for other columns, matching
                            // the 1 given to id above.
                            final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
                            // dflt_value is SQL NULL for columns without a default and is read as
                            // a null string, like the null given to every expected column.
                            final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnsCursor.close();
                }

                final Set<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
                final Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`" + "albums" + "`)");
                try {
                    final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                    final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    // The mappings are read from the same cursor before the loop, and that read
                    // moves the cursor. The loop therefore positions it with moveToPosition rather
                    // than moveToNext.
                    final List<ForeignKeyWithSequence> _references = readForeignKeyFieldMappings(_foreignKeysCursor);
                    final int _count = _foreignKeysCursor.getCount();
                    for (int _position = 0; _position < _count; _position++) {
                        _foreignKeysCursor.moveToPosition(_position);
                        // A multi-column key spans rows that share one id, with seq 0, 1 and so
                        // on, and only the seq 0 row adds an entry. For example, a two-column key
                        // with id 0 yields one entry holding two from and two to columns, taken
                        // from references whose mId equals 0.
                        if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
                            final int _id = _foreignKeysCursor.getInt(_idIndex);
                            final List<String> _fromColumns = new ArrayList<String>();
                            final List<String> _toColumns = new ArrayList<String>();
                            for (ForeignKeyWithSequence _reference : _references) {
                                if (_reference.mId == _id) {
                                    _fromColumns.add(_reference.mFrom);
                                    _toColumns.add(_reference.mTo);
                                }
                            }
                            // table names the referenced table, and on_delete and on_update give
                            // its actions. The from and to lists come from the sorted references,
                            // so their columns follow seq order.
                            _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                                    _foreignKeysCursor.getString(_onDeleteIndex),
                                    _foreignKeysCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeysCursor.close();
                }

                // Stays null when the index list can't be read completely
                HashSet<TableInfo.Index> _existingIndices = null;
                final Cursor _indicesCursor = _db.query("PRAGMA index_list(`" + "albums" + "`)");
                try {
                    final int _nameIndex = _indicesCursor.getColumnIndex("name");
                    final int _originIndex = _indicesCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        _existingIndices = new HashSet<TableInfo.Index>();
                        while (_indicesCursor.moveToNext()) {
                            // Only origin c, an index made by CREATE INDEX, is compared. Indices
                            // SQLite creates for UNIQUE or PRIMARY KEY constraints, with origin u
                            // or pk, are skipped.
                            if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            final TableInfo.Index _index = readIndex(_db, _indicesCursor.getString(_nameIndex),
                                    _indicesCursor.getInt(_uniqueIndex) == 1);
                            if (_index == null) {
                                // The loop stops at the first index readIndex can't describe,
                                // instead of comparing a partial set.
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indicesCursor.close();
                }

                // The live table is described in the same form as the expected one, so the two can
                // be compared with equals.
                final TableInfo _existingAlbums = new TableInfo("albums", _existingColumns, _existingForeignKeys, _existingIndices);
                if (! _infoAlbums.equals(_existingAlbums)) {
                    // A mismatch gives an invalid result carrying both descriptions, expected
                    // first and then found, so the differing column or key can be read from the
                    // message.
                    return new RoomOpenHelper.ValidationResult(false, "albums(ir.milanor.musicmanager.pojos.AlbumDatabaseEntity).\n"
                            + " Expected:\n" + _infoAlbums + "\n"
                            + " Found:\n" + _existingAlbums);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fc49d8982892ae8e67e83864b28893b0", "04f7ca354f5a3984cef4fbd376075613");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context is checked before anything is built. Without one the call throws
        // IllegalArgumentException and no helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory from the configuration chooses the concrete helper. This method only wires
        // _openCallback into it, so create, open, migrate and validate steps all go through the
        // delegate above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables and no views, the tracker follows only the albums table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "albums");
    }

    @Override
    public void clearAllTables() {
        // Checks the calling thread first, because the delete, checkpoint and VACUUM below block
        // on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction marked successful only if it completes.
            // endTransaction in finally then commits or rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `albums`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This and the VACUUM run even when the delete failed. A FULL write-ahead-log
            // checkpoint is requested and its cursor closed at once. VACUUM follows only when no
            // transaction is still open, since SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AlbumDao albumDao() {
        // After the first creation, the unlocked read returns the cached DAO. The second check
        // under the lock stops two threads that both saw null from building two instances.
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

    /**
     * Copy of Room's package-private TableInfo.ForeignKeyWithSequence: one row of
     * PRAGMA foreign_key_list, ordered by key id and then by position within the key.
     */
    private static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
        final int mId;
        final int mSequence;
        final String mFrom;
        final String mTo;

        ForeignKeyWithSequence(int id, int sequence, String from, String to) {
            mId = id;
            mSequence = sequence;
            mFrom = from;
            mTo = to;
        }

        @Override
        public int compareTo(ForeignKeyWithSequence o) {
            // Orders by id and then by sequence through subtraction. For example, (id 1, seq 0)
            // against (id 0, seq 3) gives 1, and (0, 1) against (0, 0) also gives 1, so both sort
            // after.
            final int idCmp = mId - o.mId;
            if (idCmp == 0) {
                return mSequence - o.mSequence;
            } else {
                return idCmp;
            }
        }
    }

    /**
     * Copy of Room's private TableInfo.readForeignKeyFieldMappings: reads every row of the
     * cursor, sorted by id and then by seq.
     */
    private static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        // Column indexes are looked up once by name. Each row is then read by absolute position,
        // so the cursor's starting position doesn't matter, and an empty cursor gives an empty
        // list.
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int seqColumnIndex = cursor.getColumnIndex("seq");
        final int fromColumnIndex = cursor.getColumnIndex("from");
        final int toColumnIndex = cursor.getColumnIndex("to");
        final int count = cursor.getCount();
        List<ForeignKeyWithSequence> result = new ArrayList<ForeignKeyWithSequence>();
        for (int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            result.add(new ForeignKeyWithSequence(cursor.getInt(idColumnIndex), cursor.getInt(seqColumnIndex),
                    cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)));
        }
        // Sorting puts the rows of each key together in seq order. The caller relies on this when
        // it appends from and to columns in list order.
        Collections.sort(result);
        return result;
    }

    /**
     * Copy of Room's private TableInfo.readIndex: null when PRAGMA index_xinfo lacks a needed
     * column, otherwise the index with its columns in key order.
     */
    private static TableInfo.Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        final Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            final int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            final int cidColumnIndex = cursor.getColumnIndex("cid");
            final int nameColumnIndex = cursor.getColumnIndex("name");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1) {
                return null;
            }
            // A TreeMap keyed by seqno returns the names in key order, whatever order the rows
            // arrive in. For example, rows (seqno 1, b) and (seqno 0, a) give the list [a, b].
            final TreeMap<Integer, String> results = new TreeMap<Integer, String>();
            while (cursor.moveToNext()) {
                final int cid = cursor.getInt(cidColumnIndex);
                if (cid < 0) {
                    // a negative cid is SQLite's row id, not a column
                    continue;
                }
                results.put(cursor.getInt(seqnoColumnIndex), cursor.getString(nameColumnIndex));
            }
            final List<String> columns = new ArrayList<String>(results.size());
            columns.addAll(results.values());
            return new TableInfo.Index(name, unique, columns);
        } finally {
            // Closed on every path, including the early null return.
            cursor.close();
        }
    }
}
