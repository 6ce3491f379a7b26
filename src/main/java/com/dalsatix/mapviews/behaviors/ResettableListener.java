/*
 * Adds a single no-argument release method to BehaviorListener.
 */
package com.dalsatix.mapviews.behaviors;

public interface ResettableListener extends BehaviorListener {
    void release();
}
