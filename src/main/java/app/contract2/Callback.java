/*
 * Generic contract that hands one result of type T to onResult.
 */
package app.contract2;

public interface Callback<T> {
    void onResult(T data);
}
