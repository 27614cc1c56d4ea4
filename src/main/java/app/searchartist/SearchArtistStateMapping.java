package app.searchartist;

import app.music.manager.loading.LoadingState;

// Switch indices for the LoadingState values handled on the artist search screen.
public final class SearchArtistStateMapping {
    /**
     * Indexed by ordinal. EMPTY_STATE and any other unmapped value stay 0, which is the default
     * branch.
     */
    public static final int[] loadingStateMapping = new int[LoadingState.values().length];

    static {
        loadingStateMapping[LoadingState.SHOW_LOADING.ordinal()] = 1;
        loadingStateMapping[LoadingState.HIDE_LOADING.ordinal()] = 2;
        loadingStateMapping[LoadingState.ERROR_GETTING_DATA.ordinal()] = 3;
    }
}
