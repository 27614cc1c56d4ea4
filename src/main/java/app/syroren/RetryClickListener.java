/*
 * Retry action for the saved albums screen. A click asks the fragment's view model to read the
 * albums from the database again.
 */
package app.syroren;

import android.view.View;

import ir.milanor.musicmanager.features.syroren.SyroRenFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final SyroRenFragment fragment;

    public RetryClickListener(SyroRenFragment syroRenFragment) {
        this.fragment = syroRenFragment;
    }

    @Override
    public final void onClick(View it) {
        SyroRenViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.loadAlbums();
        } else {
            // Kotlin's lateinit error is thrown if the fragment has not yet assigned its
            // viewModel.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
