package app.syroren;

import app.music.manager.loading.LoadingState;

// Switch indices for the LoadingState values handled on the saved albums screen.
public final class SyroRenStateMapping {
    /**
     * Indexed by ordinal. Values not set here stay 0 and fall to the default branch.
     */
    public static final int[] loadingStateMapping = new int[LoadingState.values().length];

    static {
        loadingStateMapping[LoadingState.EMPTY_STATE.ordinal()] = 1;
        loadingStateMapping[LoadingState.ERROR_GETTING_DATA.ordinal()] = 2;
    }
}
