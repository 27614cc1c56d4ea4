/*
 * Injector type for AboutMeFragment. AboutMeFragmentBuilder implements its Builder to create
 * AboutMeFragmentSubcomponentImpl.
 */
package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.features.about.AboutMeFragment;

public interface AboutMeFragmentSubcomponent extends AndroidInjector<AboutMeFragment> {

    interface Builder extends AndroidInjector.Factory<AboutMeFragment> {

    }
}
