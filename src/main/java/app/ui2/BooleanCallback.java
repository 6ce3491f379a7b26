/*
 * Callback interface that receives one boolean result through onResult.
 */
package app.ui2;

public interface BooleanCallback {
    public abstract void onResult(boolean res);
}
