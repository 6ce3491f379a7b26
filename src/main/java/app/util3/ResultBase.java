/*
 * Empty abstract base type; EmptyResult is its shared no-data subclass.
 */
package app.util3;

public abstract class ResultBase {
}
