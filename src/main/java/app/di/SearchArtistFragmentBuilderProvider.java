/*
 * Supplies SearchArtistFragment builders. Each get returns a new SearchArtistFragmentBuilder bound
 * to the held activity subcomponent, which lists this provider in its fragment injector map.
 */
package app.di;

import javax.inject.Provider;

public class SearchArtistFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponentImpl subcomponent;

    public SearchArtistFragmentBuilderProvider(AppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }
    @Override
    public Object get() {
        return subcomponent.new SearchArtistFragmentBuilder(null);
    }
}
