package app.viewmodel;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Common parent for the app's view models; it adds nothing to g.b.e.a.
 */
public class BaseViewModel extends DaggerAppCompatActivity {

}
