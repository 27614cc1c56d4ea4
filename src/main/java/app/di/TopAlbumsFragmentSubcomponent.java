/*
 * Injector type for TopAlbumsFragment. TopAlbumsFragmentBuilder implements its Builder to create
 * TopAlbumsFragmentSubcomponentImpl.
 */
package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.features.topalbums.TopAlbumsFragment;

public interface TopAlbumsFragmentSubcomponent extends AndroidInjector<TopAlbumsFragment> {

    interface Builder extends AndroidInjector.Factory<TopAlbumsFragment> {

    }
}
