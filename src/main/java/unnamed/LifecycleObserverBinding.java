package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/*
Binds an observer to a lifecycle, adding the observer in the constructor.
 */
public final class LifecycleObserverBinding {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleObserverBinding(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        // Registration happens at construction. Nothing in this class removes the observer.
        lifecycle.addObserver(observer);
    }

}
