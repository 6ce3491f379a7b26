package routing;

import app.factory.DependencyFactory;

import app.lazy.j_2;
import app.lazy.r_2;

/**
 * dispatcher is built once, in the constructor, from a DependencyFactory given 11.
 */
public final class LazyDependencies {
    public final r_2 dispatcher;

    public LazyDependencies() {
        DependencyFactory factory = new DependencyFactory(11);
        this.dispatcher = j_2.b(factory);
    }

}
