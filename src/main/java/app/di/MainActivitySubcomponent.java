package app.di;

import ir.milanor.musicmanager.features.MainActivity;

/**
 * Subcomponent type for MainActivity; AppComponent.MainActivitySubcomponentBuilder implements its
 * Builder.
 */
public interface MainActivitySubcomponent extends g.b.a<MainActivity> {

    interface Builder extends g.b.a.a_2<MainActivity> {

    }
}
