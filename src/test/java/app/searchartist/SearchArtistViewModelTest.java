/*
 * Drives SearchArtistViewModel through a repository made of a fake MusicApi and an anonymous
 * AlbumDao with no overrides. TwoPages answers any name with one artist on pages 1 and 2 and an
 * empty page after that, records each request as name#page, and can fail one chosen page once.
 * search calls searchArtists and then runs the main looper until isLoading clears, so the results
 * posted to LiveData arrive. The tests cover paging that keeps the last query, asking again for a
 * failed page, and dropping a search started while another is loading.
 */
package app.searchartist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.album.data.local.AlbumDao;
import app.album.data.mapper.AlbumRepository;
import app.album.data.remote.AlbumApi;
import app.music.core.api.MusicApi;

import io.reactivex.Single;

import ir.milanor.musicmanager.pojos.AlbumDetailsResponseModel;
import ir.milanor.musicmanager.pojos.Artist;
import ir.milanor.musicmanager.pojos.ArtistResponseModel;
import ir.milanor.musicmanager.pojos.Artistmatches;
import ir.milanor.musicmanager.pojos.Results;
import ir.milanor.musicmanager.pojos.TopAlbumsResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchArtistViewModelTest {

    /** Two pages of one artist each for any name, then empty pages; it records each call. */
    static final class TwoPages implements MusicApi {
        /**
         * A synchronized list and a volatile field let the test thread read what the fake records
         * from whichever thread calls it.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        /** A page whose next call fails as a lost connection does. */
        volatile int failingPage;

        @Override
        public Single<ArtistResponseModel> getArtistsName(String artistName, String apiKey, int page) {
            calls.add(artistName + "#" + page);
            // The failure fires once and resets to 0, a page never asked for, so a retry of the
            // same page succeeds.
            if (page == failingPage) {
                failingPage = 0;
                return Single.error(new IOException("connection lost"));
            }
            // For example, "choir" on page 2 gives one artist named choir2, and page 3 gives an
            // empty list.
            List<Artist> artists = page <= 2 ? Collections.singletonList(new Artist(artistName + page, "", Collections.emptyList())) : Collections.emptyList();
            return Single.just(new ArtistResponseModel(new Results(new Artistmatches(artists))));
        }

        @Override
        public Single<TopAlbumsResponseModel> getTopAlbums(String artistName, String apiKey) {
            // Only the artist search is used here, so the other endpoints throw if they are ever
            // called.
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<AlbumDetailsResponseModel> getAlbumDetails(String artistName, String albumName, String apiKey) {
            throw new UnsupportedOperationException();
        }
    }

    private final TwoPages api = new TwoPages();
    private final SearchArtistViewModel viewModel = new SearchArtistViewModel(new AlbumRepository(new AlbumApi(api), new AlbumDao() { }));

    private void search(String text, boolean isLoadMore) throws InterruptedException {
        viewModel.searchArtists(text, "YOUR_API_KEY", isLoadMore);
        // The sleep gives the background request time to finish, and idle delivers what it posted
        // to the main thread.
        while (viewModel.isLoading) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadMoreKeepsTheLastQueryAndStopsAtTheLastPage() throws Exception {
        search("choir", false);
        // Empty text with load more still requests choir, so the view model reuses the last query.
        search("", true);
        assertEquals(2, viewModel.getArtists().getValue().size());
        search("", true);
        // Page 3 is empty, so the count stays at 2. The third load more adds no request, so the
        // calls stop at choir#3.
        assertEquals(2, viewModel.getArtists().getValue().size());
        search("", true);
        assertEquals(List.of(new Artist("choir1", "", Collections.emptyList()), new Artist("choir2", "", Collections.emptyList())), viewModel.getArtists().getValue());
        assertEquals(List.of("choir#1", "choir#2", "choir#3"), api.calls);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        search("choir", false);
        // This is set after the first page, so the first request for page 2 fails.
        api.failingPage = 2;
        search("", true);
        search("", true);
        assertEquals(2, viewModel.getArtists().getValue().size());
        // The failed page 2 is asked for again rather than skipped, and the second answer adds
        // choir2.
        assertEquals(List.of("choir#1", "choir#2", "choir#2"), api.calls);
    }

    @Test
    public void aSearchWhileOneIsLoadingIsDropped() throws Exception {
        // No waiting here: lantern starts while band is still loading, so only band#1 is ever
        // requested.
        viewModel.searchArtists("band", "YOUR_API_KEY", false);
        search("lantern", false);
        assertEquals(List.of("band#1"), api.calls);
    }
}
