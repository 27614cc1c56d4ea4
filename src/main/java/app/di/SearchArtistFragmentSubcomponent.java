package app.di;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

/**
 * Subcomponent type for SearchArtistFragment; SearchArtistFragmentBuilder in
 * MainActivitySubcomponentImpl implements its Builder.
 */
public interface SearchArtistFragmentSubcomponent extends g.b.a<SearchArtistFragment> {

    interface Builder extends g.b.a.a_2<SearchArtistFragment> {

    }


}
