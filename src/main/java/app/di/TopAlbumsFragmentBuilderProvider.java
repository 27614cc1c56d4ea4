/*
 * Supplies TopAlbumsFragment builders. Each get returns a new TopAlbumsFragmentBuilder bound to
 * the held activity subcomponent, for its fragment injector map.
 */
package app.di;

import javax.inject.Provider;

public class TopAlbumsFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponentImpl subcomponent;

    public TopAlbumsFragmentBuilderProvider(AppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }
    @Override
    public Object get() {
        return subcomponent.new TopAlbumsFragmentBuilder(null);
    }
}
