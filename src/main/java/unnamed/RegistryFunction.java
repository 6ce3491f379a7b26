/*
 * Function whose apply ignores its input and returns the first stored field cast to
 * ActivityResultRegistry. Each constructor fills the two untyped fields differently: the first
 * takes a fragment and a registry, the second an animator alone, the third an animation alone.
 */
package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResultRegistry;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;

public final class RegistryFunction implements Function<Void, ActivityResultRegistry> {
    public final Object registryOrAnimation;
    public final Object fragmentOrAnimator;

    public RegistryFunction(Fragment fragment, ActivityResultRegistry registry) {
        this.fragmentOrAnimator = fragment;
        this.registryOrAnimation = registry;
    }

    public RegistryFunction(Animator animator) {
        this.registryOrAnimation = null;
        this.fragmentOrAnimator = animator;
    }

    public RegistryFunction(Animation animation) {
        this.registryOrAnimation = animation;
        this.fragmentOrAnimator = null;
    }

    @Override // androidx.arch.core.util.Function
    public final ActivityResultRegistry apply(Void input) {
        // For the fragment-and-registry form this returns that registry; for the animator form the
        // field is null, so this returns null.
        return (ActivityResultRegistry) this.registryOrAnimation;
    }
}
