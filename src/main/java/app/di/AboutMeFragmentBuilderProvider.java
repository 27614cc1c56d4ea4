/*
 * Supplies AboutMeFragment builders. Each get returns a new AboutMeFragmentBuilder bound to the
 * held activity subcomponent, which puts this provider in its fragment injector map.
 */
package app.di;

import javax.inject.Provider;

public class AboutMeFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponentImpl subcomponent;

    public AboutMeFragmentBuilderProvider(AppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new AboutMeFragmentBuilder(null);
    }
}
