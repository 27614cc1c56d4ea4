/*
 * Dagger provider that calls NetworkModule.provideBaseUrl on every get(), so the system property
 * is read again each time.
 */
package app.di;

import dagger.internal.Factory;

public final class ProvideBaseUrlFactory implements Factory<String> {
    public final NetworkModule module;

    public ProvideBaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.provideBaseUrl();
    }
}
