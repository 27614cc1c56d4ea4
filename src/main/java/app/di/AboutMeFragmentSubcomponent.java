package app.di;

import ir.milanor.musicmanager.features.about.AboutMeFragment;

/**
 * Subcomponent type for AboutMeFragment;
 * AppComponent.MainActivitySubcomponentImpl.AboutMeFragmentBuilder implements its Builder.
 */
public interface AboutMeFragmentSubcomponent extends g.b.a<AboutMeFragment> {

    interface Builder extends g.b.a.a_2<AboutMeFragment> {

    }
}
