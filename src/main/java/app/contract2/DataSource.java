/*
 * Contract to refresh, create and delete, and to attach a TaskCounter to the source.
 */
package app.contract2;

public interface DataSource {
    void refresh();
    void create();
    void delete();
    void attach(TaskCounter counter);
}
