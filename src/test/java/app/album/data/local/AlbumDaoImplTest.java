/*
 * Runs the album DAO against the database from DatabaseModule under Robolectric. Every query is
 * subscribed on the io scheduler and then blocked on, and the database is closed after each test.
 * The tests cover lookup by artist and album name, the saved check, listing, deleting by both
 * names, and the error for an album that isn't saved.
 */
package app.album.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;

import app.di.DatabaseModule;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;
import ir.milanor.musicmanager.utils.AppDatabase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumDaoImplTest {
    private final DatabaseModule module = new DatabaseModule();
    private final AppDatabase database = module.provideDatabase(RuntimeEnvironment.getApplication());
    /**
     * The cast fails with ClassCastException if provideAlbumDao returns another implementation.
     */
    private final AlbumDaoImpl dao = (AlbumDaoImpl) module.provideAlbumDao(database);

    /** Room refuses the main thread: run each query on the io scheduler, as the view models do. */
    private static <T> T get(Single<T> query) {
        // blockingGet waits for the io thread and rethrows the query's error on the test thread,
        // which is how the expected exception below reaches JUnit.
        return query.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void run(Completable change) {
        change.subscribeOn(Schedulers.io()).blockingAwait();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void savedAlbumsAreFoundByArtistAndAlbumAndTheirTracksComeBackWhole() {
        // Track names holding a comma and quotes check that the list is stored and read back
        // exactly as written, not split at the comma.
        AlbumDatabaseEntity album = new AlbumDatabaseEntity(null, "Brass & Rust", "The Copper Band", "/covers/1.png",
                Arrays.asList("Rust, Belt \"Lullaby\"", "Brass"));
        run(dao.insert(album));
        // A second album with the same title by another band shows that lookups and deletes match
        // on both names, not on the title alone.
        run(dao.insert(new AlbumDatabaseEntity(null, "Brass & Rust", "Another Band", "", Collections.emptyList())));

        AlbumDatabaseEntity found = get(dao.getAlbum("The Copper Band", "Brass & Rust"));
        assertEquals(album.getTracks(), found.getTracks());
        assertEquals("/covers/1.png", found.getImage());
        assertTrue(get(dao.isAlbumSaved("The Copper Band", "Brass & Rust")));
        // Both rows are listed, so the shared title didn't merge or replace them.
        assertEquals(2, get(dao.getAllAlbums()).size());

        run(dao.delete("The Copper Band", "Brass & Rust"));
        assertFalse(get(dao.isAlbumSaved("The Copper Band", "Brass & Rust")));
        // After the delete only the other band's row is left, and it is checked by its artist
        // name.
        assertEquals(Collections.singletonList("Another Band"), Arrays.asList(get(dao.getAllAlbums()).get(0).getArtistName()));
    }

    /**
     * A Room Single query that finds no row signals EmptyResultSetException, and the helper
     * rethrows it.
     */
    @Test(expected = EmptyResultSetException.class)
    public void anAlbumThatIsNotSavedIsAnError() {
        get(dao.getAlbum("Nobody", "Nothing"));
    }
}
