/*
 * Supplies AlbumDetailsFragment builders. Each get returns a new AlbumDetailsFragmentBuilder bound
 * to the held activity subcomponent, which lists this provider in its fragment injector map.
 */
package app.di;

import javax.inject.Provider;

public class AlbumDetailsFragmentBuilderProvider implements Provider {

    public final AppComponent.MainActivitySubcomponentImpl subcomponent;

    public AlbumDetailsFragmentBuilderProvider(AppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new AlbumDetailsFragmentBuilder(null);
    }
}
