/*
 * Creates view models from a map of class-keyed providers. create first looks up the exact class,
 * then falls back to the first key that is a subtype of the requested class, and returns that
 * provider's get result.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);

        // if the creator is null, iterate through the hashmap
        if (creator == null) {

            // For example, asking for ViewModel.class finds no exact key, so the first entry in
            // the map's iteration order whose class is a subtype of it is used.
            for (Map.Entry<Class<? extends ViewModel>,
                    Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        // Neither an exact nor a subtype match was found, so the request fails before any provider
        // is called.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // Any exception from the provider's get comes back wrapped in IllegalStateException. The
        // IllegalArgumentException above is thrown outside this try.
        try {
            return (T) creator.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

    }
}
