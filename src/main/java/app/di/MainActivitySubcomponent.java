/*
 * Injector type for MainActivity. MainActivitySubcomponentImpl implements it, and
 * MainActivitySubcomponentBuilder implements its Builder.
 */
package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.features.MainActivity;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {

    }
}
