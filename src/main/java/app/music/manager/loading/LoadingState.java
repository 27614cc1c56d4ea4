/*
 * Observers such as LoadingStateObserver compare these values by identity.
 */
package app.music.manager.loading;

/**
 * What a screen shows while its view model works: the progress bar, an empty list, or the error.
 */
public enum LoadingState {
    SHOW_LOADING,
    HIDE_LOADING,
    EMPTY_STATE,
    ERROR_GETTING_DATA
}
