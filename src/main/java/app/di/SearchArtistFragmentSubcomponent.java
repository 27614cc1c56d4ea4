/*
 * Injector type for SearchArtistFragment. SearchArtistFragmentBuilder implements its Builder to
 * create SearchArtistFragmentSubcomponentImpl.
 */
package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

public interface SearchArtistFragmentSubcomponent extends AndroidInjector<SearchArtistFragment> {

    interface Builder extends AndroidInjector.Factory<SearchArtistFragment> {

    }


}
