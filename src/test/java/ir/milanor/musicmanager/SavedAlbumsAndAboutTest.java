package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ResourceIds;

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
        assertEquals(activity.getString(R.string.app_name), ((TextView) about.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.about_text), ((TextView) about.getChildAt(1)).getText().toString());
        openBottomNav(R.id.syroRenFragment);
        assertEquals(R.id.syroRenFragment, destination());
        openBottomNav(R.id.searchArtistFragment);
        assertEquals(R.id.searchArtistFragment, destination());
    }
}
