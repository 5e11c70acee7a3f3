/*
 * Callback that receives a new integer state value.
 */
package app.listener;

public interface StateChangedListener {
    void onStateChanged(int state);
}
