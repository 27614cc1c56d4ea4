/*
 * Sets the main layout, then links the bottom navigation bar to the navigation host's
 * NavController. Taps switch destinations, and the selected item follows navigation.
 */
package ir.milanor.musicmanager.features;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.ResourceIds;
import app.viewmodel.BaseActivity;

import ir.milanor.musicmanager.R;

/**
 * The one activity: the navigation host above the bottom navigation.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since findNavController looks the host view up in the
        // activity's layout.
        NavController navController = Navigation.findNavController(this, ResourceIds.main_nav_component);
        NavigationUI.setupWithNavController((BottomNavigationView) findViewById(ResourceIds.bottomNav), navController);
    }
}
