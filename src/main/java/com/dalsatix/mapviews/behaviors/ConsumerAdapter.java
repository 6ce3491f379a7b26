/*
 * Consumer that passes each accepted value to a MainMapWaypointAction's invoke method, uncast and
 * unchanged.
 */
package com.dalsatix.mapviews.behaviors;

import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {

    public final MainMapWaypointAction delegate;

    public ConsumerAdapter(MainMapWaypointAction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        delegate.invoke(value);
    }

}
