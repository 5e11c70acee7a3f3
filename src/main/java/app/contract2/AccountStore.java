/*
 * Contract for saving a username and password, counting records and deleting.
 */
package app.contract2;

public interface AccountStore {
    void saveCredentials(String username, String password);
    int countRecords();
    void delete();
}
