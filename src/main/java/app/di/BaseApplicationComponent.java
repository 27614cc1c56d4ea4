package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.base.BaseApplication;

/**
 * AppComponent implements this and fills BaseApplication.e through a(Object).
 */
public interface BaseApplicationComponent extends AndroidInjector<BaseApplication> {

}
