/*
 * Single-method callback that receives one boolean flag value when toggled.
 */
package callbacks;

public interface BooleanCallback {
    void onToggle(boolean flag);
}
