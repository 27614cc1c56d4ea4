package app.di;

import javax.inject.Provider;

/**
 * Each get call returns a new SyroRenFragmentBuilder bound to this activity subcomponent.
 */
public class SyroRenFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponentImpl subcomponent;

    public SyroRenFragmentBuilderProvider(AppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new SyroRenFragmentBuilder(null);
    }
}
