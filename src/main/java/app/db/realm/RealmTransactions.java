package app.db.realm;

import io.realm.Realm;

/**
 * Simple wrapper around Realm transactions on the default instance.
 *
 * Also this class supports execution callbacks which can be used
 *  to call the UI at the end of the transaction.
 */
public class RealmTransactions {

    public interface Transaction {
        public void execute(Realm realm);
    }

    // Callback for completion notification
    public interface SuccessCallback {
        public abstract void onSuccess();
    }

    // Callback for error notification
    public interface ErrorCallback {
        public abstract void onError(Throwable e);
    }

    /**
     * Returns false when the transaction body throws; the exception is printed, not rethrown.
     */
    public static synchronized boolean executeTransaction(Transaction transaction) {

        // Any transaction left open on the default instance outside the counted path is cancelled
        // first, so its pending writes are discarded rather than kept.
        if (getInstance().openCount == 0 && Realm.getDefaultInstance().isInTransaction()) {
            Realm.getDefaultInstance().cancelTransaction();
        }

        // Begins via the counted path; the matching endTransaction commits and may close the
        // default instance.
        getInstance().beginTransaction2();
        try {
            transaction.execute(getInstance().getRealm());
            getInstance().endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (getInstance().getRealm().isInTransaction()) {
                getInstance().getRealm().cancelTransaction();
                getInstance().getRealm().isClosed();
            }
            getInstance().openCount = 0;
            return false;
        }

        return true;

    }

    /**
     * The Realm callbacks run after the write finishes; null transaction or callbacks are
     * tolerated by the helpers below.
     */
    public static synchronized void executeAsync(Transaction transaction, SuccessCallback successCallback, ErrorCallback errorCallback) {

        Realm.getDefaultInstance().executeTransactionAsync(asyncRealm ->
                executeIfPresent(transaction, asyncRealm), () ->
                notifySuccess(successCallback), e ->
                notifyError(errorCallback, e));

    }

    /**
     * Executes a transaction and calls back on thread end..
     * @param transaction the actual transaction
     * @param successCallback the callback to return to when done
     */
    public static void executeAsync(Transaction transaction, SuccessCallback successCallback) {
        executeAsync(transaction, successCallback, null);
    }

    /**
     * Executes a transaction and calls back on thread end..
     * @param transaction the actual transaction
     */
    public static void executeAsync(Transaction transaction) {
        executeAsync(transaction, null, null);
    }

    /**
     * Executes a transaction synchronously
     *
     * @param transaction the actual transaction
     */
    public static synchronized void update(Transaction transaction) {

        // Commits an already open transaction first, since Realm cannot begin a transaction while
        // one is active.
        if (Realm.getDefaultInstance().isInTransaction()) {
            Realm.getDefaultInstance().commitTransaction();
        }

        // Unlike executeTransaction, an exception here propagates and leaves the transaction open.
        Realm.getDefaultInstance().beginTransaction();
        transaction.execute(Realm.getDefaultInstance());
        Realm.getDefaultInstance().commitTransaction();

    }

    public static void executeIfPresent(Transaction transaction, Realm realm) {
        if (transaction != null) {
            transaction.execute(realm);
        }
    }

    public static void notifyError(ErrorCallback errorCallback, Throwable e) {
        if (errorCallback != null) {
            errorCallback.onError(e);
        }
    }

    public static void notifySuccess(SuccessCallback successCallback) {
        if (successCallback != null) {
            successCallback.onSuccess();
        }
    }

    /**
     * Nesting depth of beginTransaction2 calls; only the outermost begin starts a Realm
     * transaction.
     */
    public int openCount = 0;

    // Singleton
    public static class Holder {
        /**
         * Holder idiom: the instance is created on first getInstance call and class loading makes
         * that thread-safe.
         */
        public static final RealmTransactions INSTANCE = new RealmTransactions();
    }
    public static RealmTransactions getInstance() {
        return Holder.INSTANCE;
    }

    public RealmTransactions() {
    }

    /**
     * Commits and closes the default instance once the depth drops to zero or below.
     */
    public synchronized void endTransaction(){
        openCount--;

        if (openCount <= 0) {
            Realm.getDefaultInstance().commitTransaction();
            Realm.getDefaultInstance().close();
        }

        // Reset the counter once the default instance is closed
        if (Realm.getDefaultInstance().isClosed()) {
            openCount = 0;
        }
    }

    /**
     * Callers must pair each call with endTransaction to keep openCount balanced.
     */
    public synchronized void beginTransaction2() {
        // Only the outermost call begins a Realm transaction
        if (openCount == 0) {
            if (Realm.getDefaultInstance().isInTransaction()) {
                Realm.getDefaultInstance().commitTransaction();
            }
            Realm.getDefaultInstance().beginTransaction();
            openCount = 0;
        }

        openCount++;
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

}
