/*
 * Callback interface that receives a single bearing value through setBearing.
 */
package app.compass;

public interface BearingListener {
    void setBearing(double position);
}
