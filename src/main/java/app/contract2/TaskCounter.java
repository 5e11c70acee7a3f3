/*
 * Contract that reports item, done and failed counts, plus create and delete.
 */
package app.contract2;

public interface TaskCounter {
    int countItems();
    int countDone();
    int countFailed();
    void create();
    void delete();
}
