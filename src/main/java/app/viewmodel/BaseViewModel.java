package app.viewmodel;

/**
 * Common parent for the app's view models; it adds nothing to g.b.e.a.
 */
public class BaseViewModel extends g.b.e.a {

}
