/*
 * Injector type for AlbumDetailsFragment. AlbumDetailsFragmentBuilder implements its Builder and
 * uses it to make AlbumDetailsSubcomponentImpl.
 */
package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.features.albumdetails.AlbumDetailsFragment;

public interface AlbumDetailsFragmentSubcomponent extends AndroidInjector<AlbumDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<AlbumDetailsFragment> {

    }


}
