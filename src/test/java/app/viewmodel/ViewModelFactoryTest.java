/*
 * Checks how ViewModelFactory looks up a provider by class. A provider stored under a subclass
 * serves a request for its superclass when no exact key exists. A class that no key matches throws
 * IllegalArgumentException. An exception thrown by a provider comes out wrapped in
 * IllegalStateException, with the original kept as the cause.
 */
package app.viewmodel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;

public class ViewModelFactoryTest {

    static class Plain extends ViewModel {
    }

    static final class Special extends Plain {
    }

    @Test
    public void aSubtypeKeyServesItsSupertypeAndUnknownOrFailingModelsThrow() {
        final Special special = new Special();
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
        creators.put(Special.class, () -> special);
        ViewModelFactory factory = new ViewModelFactory(creators);
        assertSame(special, factory.create(Plain.class));
        assertThrows(IllegalArgumentException.class, () -> factory.create(MusicViewModel.class));

        ViewModelFactory failing = new ViewModelFactory(Collections.singletonMap(Plain.class, () -> {
            throw new IllegalArgumentException("no repository");
        }));
        // The provider's IllegalArgumentException must not escape unwrapped; it comes back only as
        // the cause.
        IllegalStateException wrapped = assertThrows(IllegalStateException.class, () -> failing.create(Plain.class));
        assertTrue(wrapped.getCause() instanceof IllegalArgumentException);
    }
}
