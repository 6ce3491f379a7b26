/*
 * Creates a car Manager on demand from a stored CarContext, HostDispatcher and Lifecycle. Which
 * static CarContext method builds the Manager depends on the kind given at construction.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;
import androidx.car.app.managers.Manager;
import androidx.car.app.managers.ManagerFactory;
import androidx.lifecycle.Lifecycle;

public final class CarManagerFactory implements ManagerFactory {
    public final int kind;
    public final CarContext context;
    public final HostDispatcher dispatcher;
    public final Lifecycle lifecycle;

    public CarManagerFactory(CarContext carContext, HostDispatcher dispatcher, Lifecycle lifecycle, int kind) {
        this.kind = kind;
        this.context = carContext;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Manager create() {
        int i = this.kind;
        Lifecycle lifecycle = this.lifecycle;
        HostDispatcher hostDispatcher = this.dispatcher;
        CarContext carContext = this.context;
        // Kind 0 goes through CarContext.i. Every other kind, including negative ones, goes
        // through CarContext.a.
        switch (i) {
            case 0:
                return CarContext.i(carContext, hostDispatcher, lifecycle);
            default:
                return CarContext.a(carContext, hostDispatcher, lifecycle);
        }
    }
}
