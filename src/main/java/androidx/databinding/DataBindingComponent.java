// The app's data-binding component, which the binding compiler generates per app; this app's bindings call no instance adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
