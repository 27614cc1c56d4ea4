/*
 * Supplies MainActivity builders. Each get returns a new MainActivitySubcomponentBuilder bound to
 * the held AppComponent, which keeps this provider in its injector maps.
 */
package app.di;

import javax.inject.Provider;

public class MainActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public MainActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return appComponent.new MainActivitySubcomponentBuilder(null);
    }
}
