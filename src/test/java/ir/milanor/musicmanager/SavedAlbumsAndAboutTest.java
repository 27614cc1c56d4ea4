/*
 * Covers the saved-albums tab and the about tab. An empty saved tab shows its empty view and hides
 * the list and the back button. The about tab shows the app name and description, and the bottom
 * tabs switch among all three screens. The last test binds a SyroRenAdapter by hand to one album
 * whose cover file exists and one whose file is missing, reusing one row so the second bind must
 * replace the first cover.
 */
package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.syroren.SyroRenAdapter;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class SavedAlbumsAndAboutTest extends AppTest {

    @Test
    public void withNothingSavedTheSavedTabShowsTheEmptyAnimation() throws Exception {
        openBottomNav(R.id.syroRenFragment);
        assertEquals(R.id.syroRenFragment, destination());
        assertEquals("Saved albums", text(ResourceIds.txtTitle));
        assertEquals(View.GONE, view(ResourceIds.imgBack).getVisibility());
        waitUntil("the empty animation", () -> view(ResourceIds.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void theAboutTabShowsWhatTheAppDoesAndTheTabsLeadBack() throws Exception {
        openBottomNav(R.id.aboutMeFragment);
        assertEquals(R.id.aboutMeFragment, destination());
        ViewGroup about = (ViewGroup) currentFragment().requireView();
        // This relies on the name and the description being the first two children of the about
        // layout.
        assertEquals(activity.getString(R.string.app_name), ((TextView) about.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.about_text), ((TextView) about.getChildAt(1)).getText().toString());
        openBottomNav(R.id.syroRenFragment);
        assertEquals(R.id.syroRenFragment, destination());
        openBottomNav(R.id.searchArtistFragment);
        assertEquals(R.id.searchArtistFragment, destination());
    }

    @Test
    public void aRowReboundToAnAlbumWhoseCoverFileIsGoneShowsThePlaceholder() throws Exception {
        openBottomNav(R.id.syroRenFragment);
        // A real 64x64 PNG is written to the files directory, so the first row has a cover file
        // that can be loaded.
        File coverFile = new File(activity.getFilesDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(coverFile)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SyroRenAdapter adapter = new SyroRenAdapter(List.of(
                new AlbumDatabaseEntity(1, "With Cover", "Artist", coverFile.getPath(), List.of()),
                new AlbumDatabaseEntity(2, "Cover Gone", "Artist", new File(activity.getFilesDir(), "gone.png").getPath(), List.of())),
                (artist, album) -> Unit.INSTANCE);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list(), 0);
        ImageView cover = row.itemView.findViewById(ResourceIds.imgArtist);
        adapter.onBindViewHolder(row, 0);
        // The first cover loads in the background, so the test waits until it replaces the
        // placeholder.
        waitUntil("the cover", () -> !showsPlaceholder(cover));
        // Reusing the same holder checks that the missing file brings back the placeholder instead
        // of leaving the old cover in place.
        adapter.onBindViewHolder(row, 1);
        idle();
        assertTrue(showsPlaceholder(cover));
    }
}
