package app.viewmodel;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Common parent for the app's activities; it adds nothing to DaggerAppCompatActivity.
 */
public class BaseActivity extends DaggerAppCompatActivity {

}
