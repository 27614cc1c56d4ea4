/*
 * Follows one album through the running app. It opens the album from an artist's top albums, saves
 * it, reads it back from the saved tab with StandIn stopped, and removes it. track reads the
 * number and name shown in a track row. assertBrassAndRust checks the titles and the first and
 * last of three tracks, and it runs on both the online and the offline screen. The finally block
 * starts StandIn again, so later tests find it running even after a failed assertion.
 */
package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.features.albumdetails.AlbumDetailsFragment;
import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.io.File;

import org.junit.Test;

public class AlbumDetailsTest extends AppTest {

    private String track(int position) {
        // This returns null for a row that isn't laid out, so it only reads rows already on
        // screen, such as positions 0 and 2 here.
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(ResourceIds.txtTrackNumber)).getText() + " "
                + ((TextView) row.itemView.findViewById(ResourceIds.txtTrackName)).getText();
    }

    private void assertBrassAndRust() {
        assertEquals("Brass & Rust", text(ResourceIds.txtAlbumName));
        assertEquals("The Copper Band", text(ResourceIds.txtArtistName));
        assertEquals(3, rows());
        assertEquals("1 Rust Belt Lullaby", track(0));
        assertEquals("3 Slow Engine", track(2));
    }

    private String saveButton() {
        return text(ResourceIds.btnSave);
    }

    @Test
    public void showsTheAlbumSavesItOpensItOfflineAndUnsavesIt() throws Exception {
        openTopAlbums("The Copper Band");
        waitUntil("the albums", () -> rows() == 3);
        // The second of the three top albums is the one whose details the assertions expect.
        tapRow(1);
        assertEquals(R.id.albumDetailsActivity, destination());
        waitUntil("the album", () -> rows() == 3);
        assertBrassAndRust();
        // The button reads Save only once the saved check has come back.
        waitUntil("the saved state", () -> saveButton().equals("Save"));

        view(ResourceIds.btnSave).performClick();
        waitUntil("the album saved", () -> saveButton().equals("Saved"));
        AlbumDatabaseEntity saved = ((AlbumDetailsFragment) currentFragment()).viewModel.getAlbum().getValue();
        // Just after saving, the entity the view model holds still carries the web address of the
        // cover.
        assertTrue(saved.getImage().startsWith("http"));

        openBottomNav(R.id.syroRenFragment);
        waitUntil("the saved album", () -> rows() == 1);
        assertEquals("Brass & Rust", rowText(0));
        // With StandIn stopped, the album can only be shown from what was saved.
        StandIn.stop();
        try {
            tapRow(0);
            assertEquals(R.id.albumDetailsActivity, destination());
            waitUntil("the album read offline", () -> rows() == 3);
            assertBrassAndRust();
            String cover = ((AlbumDetailsFragment) currentFragment()).viewModel.getAlbum().getValue().getImage();
            // Read back from the database, the cover is a non-empty file under the app's files
            // directory, not a web address.
            assertTrue("the cover is a file in the app's files", cover.startsWith(activity.getFilesDir().getPath()) && new File(cover).length() > 0);
            waitUntil("the saved state", () -> saveButton().equals("Saved"));

            view(ResourceIds.btnSave).performClick();
            waitUntil("the album removed", () -> saveButton().equals("Save"));
            view(ResourceIds.imgBack).performClick();
            idle();
            assertEquals(R.id.syroRenFragment, destination());
            // Removing the only saved album leaves the saved tab showing its empty view.
            waitUntil("the empty animation", () -> view(ResourceIds.empty).getVisibility() == View.VISIBLE);
        } finally {
            StandIn.start();
        }
    }
}
