/*
 * Base for the tests that run the whole app. Before each test it starts StandIn, registers
 * Picasso's content provider and launches MainActivity on a fixed small phone screen. Helpers find
 * the NavController, the current destination and the fragment shown in the nav host, then read
 * views, rows and text inside that fragment's view. Each action that changes the screen is
 * followed by idle. waitUntil repeats idle with short sleeps so that work on other threads can
 * finish before the main thread delivers it.
 */
package ir.milanor.musicmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import app.resources.ResourceIds;

import ir.milanor.musicmanager.features.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, against the stand-in, and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Set by startApp before each test; subclasses use it for strings, the files directory and the
     * bottom navigation.
     */
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        StandIn.start();
        // Robolectric creates no content providers; Picasso's finds the context in this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup runs the activity through create, start and resume and makes it visible, so the
        // nav host and its first fragment exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        // This moves the paused main looper's clock ahead by 300 ms and runs every task due in
        // that time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets background work and the main thread run until the condition holds, for up to 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is fixed once, so a condition that is already true costs only one idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The check runs before each sleep, so a timeout fails with the name of what was
            // awaited.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
        // One more idle after the condition holds lets the work that follows it on the main thread
        // settle.
        idle();
    }

    /** Opens an artist's top albums, as a tap on the search screen does. */
    protected void openTopAlbums(String artistName) {
        Bundle arguments = new Bundle();
        arguments.putString("artistName", artistName);
        // The argument key is the one TopAlbumsFragment reads for the title and the load.
        navController().navigate(R.id.show_top_albums_action, arguments);
        idle();
    }

    protected void openBottomNav(int item) {
        // The tests then compare destination with the same id they clicked, so the nav items carry
        // the ids of their destinations.
        activity.findViewById(item).performClick();
        idle();
    }

    protected NavController navController() {
        return Navigation.findNavController(activity, ResourceIds.main_nav_component);
    }

    protected int destination() {
        return navController().getCurrentDestination().getId();
    }

    protected Fragment currentFragment() {
        // The primary navigation fragment of the nav host is the screen now shown, so after
        // navigating the helpers read the new screen.
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds.main_nav_component)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends View> T view(int id) {
        // requireView throws IllegalStateException when the current fragment has no view.
        return currentFragment().requireView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected RecyclerView list() {
        return view(ResourceIds.recycler);
    }

    protected int rows() {
        // Gives 0 before an adapter is set, so waiting on a row count works while the list is
        // still unbound.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    /** Taps the list row at position, scrolled into view. */
    protected void tapRow(int position) {
        // Only rows that are laid out have view holders, so the list scrolls first and idles
        // before looking one up.
        list().scrollToPosition(position);
        idle();
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected String rowText(int position) {
        list().scrollToPosition(position);
        idle();
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(ResourceIds.txtName)).getText().toString();
    }

    /** Whether the image view shows the placeholder cover rather than a loaded one. */
    protected static boolean showsPlaceholder(ImageView image) {
        // The shadow records which resource the drawable was made from, so a loaded cover never
        // matches the placeholder.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_album_placeholder;
    }
}
