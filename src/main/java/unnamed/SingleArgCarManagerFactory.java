/*
 * Creates a car Manager by calling one of three CarContext factory methods chosen by kind, passing
 * each the stored context and argument.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;
import androidx.car.app.managers.Manager;
import androidx.car.app.managers.ManagerFactory;
import androidx.lifecycle.Lifecycle;

public final class SingleArgCarManagerFactory implements ManagerFactory {
    public final CarContext carContext;
    public final Object argument;
    public final int kind;

    public SingleArgCarManagerFactory(CarContext carContext, Object obj, int i) {
        this.kind = i;
        this.carContext = carContext;
        this.argument = obj;
    }

    @Override
    public final Manager create() {
        switch (this.kind) {
            // Kinds 0 and 1 need a HostDispatcher argument and any other kind needs a Lifecycle. A
            // mismatch throws ClassCastException only when create runs, not at construction.
            case 0:
                CarContext carContext = this.carContext;
                return CarContext.b(carContext, (HostDispatcher) this.argument);
            case 1:
                CarContext carContext2 = this.carContext;
                return CarContext.j(carContext2, (HostDispatcher) this.argument);
            default:
                CarContext carContext3 = this.carContext;
                return CarContext.g(carContext3, (Lifecycle) this.argument);
        }
    }
}
