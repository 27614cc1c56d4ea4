package app.di;

import ir.milanor.musicmanager.features.albumdetails.AlbumDetailsFragment;

/**
 * Subcomponent type for AlbumDetailsFragment; AlbumDetailsFragmentBuilder in
 * MainActivitySubcomponentImpl implements its Builder.
 */
public interface AlbumDetailsFragmentSubcomponent extends g.b.a<AlbumDetailsFragment> {

    interface Builder extends g.b.a.a_2<AlbumDetailsFragment> {

    }


}
