/*
 * Contract for a slot that stores string pairs, can be deleted and has an id.
 */
package app.store;

public interface Slot {
    void store(String key, String value);

    void delete();

    int id();
}
