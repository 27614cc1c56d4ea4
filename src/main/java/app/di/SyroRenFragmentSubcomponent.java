package app.di;

import dagger.android.AndroidInjector;

import ir.milanor.musicmanager.features.syroren.SyroRenFragment;

/**
 * Subcomponent type for SyroRenFragment; SyroRenFragmentBuilder in
 * MainActivitySubcomponentImpl implements its Builder.
 */
public interface SyroRenFragmentSubcomponent extends AndroidInjector<SyroRenFragment> {

    interface Builder extends AndroidInjector.Factory<SyroRenFragment> {

    }


}
