/*
 * Contract for a stored item with size, capacity, lifecycle calls and an id.
 */
package app.store;

public interface Item {
    int size();
    int capacity();
    void create();
    void delete();
    int id();
}
