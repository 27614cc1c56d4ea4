package app.di;

import ir.milanor.musicmanager.features.syroren.SyroRenFragment;

/**
 * Subcomponent type for SyroRenFragment; SyroRenFragmentBuilder in
 * MainActivitySubcomponentImpl implements its Builder.
 */
public interface SyroRenFragmentSubcomponent extends g.b.a<SyroRenFragment> {

    interface Builder extends g.b.a.a_2<SyroRenFragment> {

    }


}
