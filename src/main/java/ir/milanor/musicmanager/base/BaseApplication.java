/*
 * DaggerApplication calls applicationInjector to obtain its injector. Here that is an AppComponent
 * built from a new NetworkModule, a new DatabaseModule and this application.
 */
package ir.milanor.musicmanager.base;

import app.di.AppComponent;
import app.di.DatabaseModule;
import app.di.NetworkModule;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Builds the object graph once and injects itself with it on create.
 */
public class BaseApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(new NetworkModule(), new DatabaseModule(), this, null);
    }
}
