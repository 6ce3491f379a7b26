package unnamed;

import com.dalsatix.ApplicationComponentImpl;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Scoped bindings of the application component: the binding of the given index, built once on the
 * first get() and kept.
 */
public final class DependencyProvider {
    private DependencyProvider() {
    }

    public static Provider create(ApplicationComponentImpl component, int index) {
        return DoubleCheck.provider(new MapSourceComponent(component, index));
    }
}
