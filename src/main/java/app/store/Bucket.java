/*
 * Contract for a bucket that can be sized, filled, created and deleted.
 */
package app.store;

public interface Bucket {
    void size();

    void add(Item item);

    void create();

    void delete();
}
