/*
 * Abstract base whose only role is to implement Listener for subclasses.
 */
package app.di2;

import bp.Listener;

public abstract class BaseHandler implements Listener {
}
