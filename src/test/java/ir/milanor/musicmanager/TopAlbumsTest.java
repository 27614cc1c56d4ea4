package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.album.search.ui.AlbumDiffCallback;
import app.album.search.ui.SearchResultsAdapter;
import app.resources.ResourceIds;

import ir.milanor.musicmanager.pojos.Album;
import ir.milanor.musicmanager.pojos.Image;

import java.util.List;

import kotlin.Unit;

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

    @Test
    public void aRowReboundToAnAlbumWithNoImageShowsThePlaceholder() throws Exception {
        openTopAlbums("The Copper Band");
        waitUntil("the albums", () -> rows() == 3);
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(0);
        ImageView cover = row.itemView.findViewById(ResourceIds.imgArtist);
        waitUntil("the cover", () -> !showsPlaceholder(cover));
        Album shown = (Album) ((SearchResultsAdapter) list().getAdapter()).getCurrentList().get(0);
        SearchResultsAdapter adapter = new SearchResultsAdapter(new AlbumDiffCallback(), (artist, album) -> Unit.INSTANCE);
        adapter.submitList(List.of(new Album("No Cover", 1, shown.getUrl() + "-none", shown.getArtist(), List.of(new Image("", "extralarge")))));
        adapter.onBindViewHolder(row, 0);
        idle();
        assertTrue(showsPlaceholder(cover));
    }
}
