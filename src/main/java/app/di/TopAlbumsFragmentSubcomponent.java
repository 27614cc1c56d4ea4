package app.di;

import ir.milanor.musicmanager.features.topalbums.TopAlbumsFragment;

/**
 * Subcomponent type for TopAlbumsFragment; TopAlbumsFragmentBuilder in
 * MainActivitySubcomponentImpl implements its Builder.
 */
public interface TopAlbumsFragmentSubcomponent extends g.b.a<TopAlbumsFragment> {

    interface Builder extends g.b.a.a_2<TopAlbumsFragment> {

    }
}
