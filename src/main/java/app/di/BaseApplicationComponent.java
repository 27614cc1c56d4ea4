package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.base.BaseApplication;

/**
 * AppComponent implements this and fills the application's androidInjector through inject.
 */
public interface BaseApplicationComponent extends AndroidInjector<BaseApplication> {

}
