package com.dalsatix.mapviews.behaviors;

/**
 * A listener a map behavior registers; ResettableListener adds release(). Its callers use no member of its own.
 */
public interface BehaviorListener {
}
