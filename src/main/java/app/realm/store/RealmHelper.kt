/*
 * Runs Realm write transactions through small callback interfaces, so callers never hold a Realm
 * themselves. The synchronous path opens, commits and closes a Realm in one call. The async path
 * opens a Realm on the calling thread and closes it in whichever callback fires.
 */
package app.realm.store

import io.realm.Realm

/**
 * Runs the screens' transactions on the default Realm: now on the calling thread, or async with
 * the callbacks posted back to it.
 */
class RealmHelper private constructor() {
    /**
     * Each read opens a new reference to the default Realm, which must be closed; both paths below
     * close theirs.
     */
    val realm: Realm
        get() = Realm.getDefaultInstance()

    fun interface RealmTransaction {
        fun execute(realm: Realm)
    }

    fun interface RealmSuccessCallback {
        fun onSuccess()
    }

    fun interface ErrorCallback {
        fun onError(throwable: Throwable)
    }

    companion object {
        private val helper = RealmHelper()

        @JvmStatic
        fun getInstance() = helper

        /** Commits the transaction before onSuccess runs; without onError a failure is thrown. */
        @JvmStatic
        @JvmOverloads
        fun executeTransaction(
            transaction: RealmTransaction,
            onSuccess: RealmSuccessCallback? = null,
            onError: ErrorCallback? = null,
        ) {
            try {
                helper.realm.use { realm -> realm.executeTransaction { transaction.execute(it) } }
            } catch (e: RuntimeException) {
                // With no onError the exception is rethrown to the caller. The return stops
                // onSuccess from running after Realm has cancelled the failed transaction.
                onError?.onError(e) ?: throw e
                return
            }
            // onSuccess runs outside the try, so an exception it throws goes to the caller, not to
            // onError.
            onSuccess?.onSuccess()
        }

        @JvmStatic
        @JvmOverloads
        fun execute(transaction: RealmTransaction, onSuccess: RealmSuccessCallback? = null) =
            executeTransaction(transaction, onSuccess)

        @JvmStatic
        fun executeTransactionAsync(
            transaction: RealmTransaction,
            onSuccess: RealmSuccessCallback?,
            onError: ErrorCallback?,
        ) {
            // Realm needs this thread to have a Looper to post the callbacks back to it.
            val realm = helper.realm
            realm.executeTransactionAsync(
                { transaction.execute(it) },
                Realm.Transaction.OnSuccess {
                    realm.close()
                    onSuccess?.onSuccess()
                },
                Realm.Transaction.OnError {
                    realm.close()
                    onError?.onError(it)
                },
            )
        }

        /**
         * No error callback is passed, so a failed write closes the Realm and the caller is not
         * told.
         */
        @JvmStatic
        @JvmOverloads
        fun executeAsync(transaction: RealmTransaction, onSuccess: RealmSuccessCallback? = null) =
            executeTransactionAsync(transaction, onSuccess, null)

        @JvmStatic
        fun executeAsyncWithError(
            transaction: RealmTransaction,
            onSuccess: RealmSuccessCallback,
            onError: ErrorCallback,
        ) = executeTransactionAsync(transaction, onSuccess, onError)
    }
}
