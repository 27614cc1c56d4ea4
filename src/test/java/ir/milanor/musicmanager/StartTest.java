package ir.milanor.musicmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.base.BaseApplication;
import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;

/**
 * The README's start command runs this test: it starts the app and saves the first screen to
 * target/screen.png.
 */
public class StartTest extends AppTest {

    @Test
    public void opensOnTheSearchScreenUnderTheBottomNavigation() throws Exception {
        assertTrue(activity.getApplication() instanceof BaseApplication);
        assertEquals(R.id.searchArtistFragment, destination());
        SearchArtistFragment search = (SearchArtistFragment) currentFragment();
        // The object graph injected the fragment and its view model.
        assertTrue(search.viewModel != null && search.viewModel.dataRepository.network.api != null);
        BottomNavigationView bottomNav = activity.findViewById(ResourceIds.bottomNav);
        assertEquals(3, bottomNav.getMenu().size());
        assertEquals(R.id.searchArtistFragment, bottomNav.getSelectedItemId());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The first screen is in " + png.getAbsolutePath());
    }
}
