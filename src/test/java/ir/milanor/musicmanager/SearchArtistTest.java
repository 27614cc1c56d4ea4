/*
 * Drives the search screen. It searches by button, by card and by the keyboard's search action,
 * loads the next page at the end of the list, retries after a failed search, opens an artist, and
 * shows the placeholder for an artist without an image. With StandIn stopped the search fails and
 * a snackbar offers a retry. The retry is tapped from another tab, after StandIn is back, and the
 * results are found when the search tab is opened again.
 */
package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.searchartist.ArtistsAdapter;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;
import ir.milanor.musicmanager.pojos.Artist;
import ir.milanor.musicmanager.pojos.Image;

import java.util.List;

import org.junit.Test;

public class SearchArtistTest extends AppTest {

    private void type(String name) {
        ((EditText) view(ResourceIds.edtSearch)).setText(name);
    }

    /** The list and the search that the end of the list starts after it have come back. */
    private boolean settledWith(int count) {
        // Waiting on isLoading as well matters because the view model drops a search started while
        // another is loading.
        return rows() == count && !((SearchArtistFragment) currentFragment()).viewModel.isLoading;
    }

    private View snackbarAction() {
        // The snackbar sits under the activity's root view, outside the fragment's view, so it is
        // looked up from getRootView by Material's action id.
        return currentFragment().requireView().getRootView().findViewById(com.google.android.material.R.id.snackbar_action);
    }

    @Test
    public void searchListsTheMatchesAndTheEndOfTheListLoadsTheNextPage() throws Exception {
        type("choir");
        view(ResourceIds.btnSearch).performClick();
        // The progress shows at once, before any reply has come back.
        assertEquals(View.VISIBLE, view(ResourceIds.progress).getVisibility());
        waitUntil("the first page", () -> rows() == 30);
        // After loading the progress is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view(ResourceIds.progress).getVisibility());
        assertEquals("Valley Choir 1", rowText(0));

        // Scrolling to the last of the 30 rows asks for the next page, which adds two rows: 30 + 2
        // = 32.
        list().scrollToPosition(29);
        waitUntil("the second page", () -> rows() == 32);
        assertEquals("Valley Choir 32", rowText(31));
    }

    @Test
    public void theKeyboardsSearchActionAndTheCardSearchButOtherActionsDoNot() throws Exception {
        type("band");
        EditText edtSearch = view(ResourceIds.edtSearch);
        // The done action must not search, so the list stays empty.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(0, rows());
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test waits for loading to end so the card search that follows isn't dropped.
        waitUntil("the matches", () -> settledWith(3));

        type("lantern");
        view(ResourceIds.cardView).performClick();
        waitUntil("the new matches", () -> rows() == 1);
        assertEquals("Band of Lanterns", rowText(0));
    }

    @Test
    public void aFailedSearchOffersARetryThatSearchesAgain() throws Exception {
        StandIn.stop();
        try {
            type("band");
            view(ResourceIds.btnSearch).performClick();
            waitUntil("the retry snackbar", () -> snackbarAction() != null);
            // A failed search leaves the list empty.
            assertEquals(0, rows());
        } finally {
            // StandIn is started again before the retry, so the retried search can succeed.
            StandIn.start();
        }
        // The snackbar stays on another tab, where the search screen's view is gone.
        openBottomNav(R.id.aboutMeFragment);
        // The snackbar is still attached while another tab is shown.
        snackbarAction().performClick();
        openBottomNav(R.id.searchArtistFragment);
        waitUntil("the matches", () -> rows() == 3);
    }

    @Test
    public void tappingAnArtistOpensItsTopAlbums() throws Exception {
        type("copper");
        view(ResourceIds.btnSearch).performClick();
        waitUntil("the match", () -> rows() == 1);
        tapRow(0);
        assertEquals(R.id.topAlbumsActivity, destination());
        // The title shows the tapped artist's name, passed on as the top albums argument.
        assertEquals("The Copper Band", text(ResourceIds.txtTitle));
    }

    @Test
    public void aRowReboundToAnArtistWithNoImageShowsThePlaceholder() throws Exception {
        type("band");
        view(ResourceIds.btnSearch).performClick();
        waitUntil("the matches", () -> settledWith(3));
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(0);
        ImageView image = row.itemView.findViewById(ResourceIds.imgArtist);
        // The first image loads in the background, so the test waits for it before swapping the
        // artist.
        waitUntil("the image", () -> !showsPlaceholder(image));
        ArtistsAdapter adapter = (ArtistsAdapter) list().getAdapter();
        // Row 0's artist is replaced in place with one whose image can't load, and the held holder
        // is bound again without notifying the adapter, so the old image must give way to the
        // placeholder.
        adapter.artists.set(0, new Artist("No Image", "", List.of(new Image("", "extralarge"))));
        adapter.onBindViewHolder((ArtistsAdapter.ArtistViewHolder) row, 0);
        idle();
        assertTrue(showsPlaceholder(image));
    }
}
