package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.resources.ResourceIds;

import org.junit.Test;

public class TopAlbumsTest extends AppTest {

    @Test
    public void listsTheArtistsAlbumsAndGoesBackToSearch() throws Exception {
        openTopAlbums("The Copper Band");
        waitUntil("the albums", () -> rows() == 3);
        assertEquals(View.INVISIBLE, view(ResourceIds.progress).getVisibility());
        assertEquals("Copper Mornings", rowText(0));
        assertEquals("Brass & Rust", rowText(1));

        view(ResourceIds.imgBack).performClick();
        idle();
        assertEquals(R.id.searchArtistFragment, destination());
    }

    @Test
    public void anArtistTheServiceDoesNotKnowShowsTheError() throws Exception {
        openTopAlbums("Nobody At All");
        waitUntil("the retry snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        assertEquals(0, rows());
    }
}
