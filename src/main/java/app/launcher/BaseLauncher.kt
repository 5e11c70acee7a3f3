package app.launcher

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Starts an activity-result contract for a screen and hands its result to a callback, to a
 * suspending caller or to a flow. It registers with the screen when built, so a screen builds it
 * in onCreate (or earlier), as the Activity Result API demands.
 */
open class BaseLauncher<I, O>(
    private val caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var callback: ActivityResultCallback<O>? = null
    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        callback?.also { callback = null }?.onActivityResult(result)
    }

    /** The screen's context: the fragment's host or the activity itself. */
    val context: Context
        get() = if (caller is Fragment) caller.requireContext() else caller as Context

    @Suppress("UNCHECKED_CAST")
    open fun launch(input: I?, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input as I)
    }

    suspend fun awaitResult(input: I?): O = suspendCancellableCoroutine { continuation ->
        launch(input) { continuation.resume(it) }
    }

    /** A flow that starts the contract when collected and ends after its one result. */
    fun resultFlow(input: I?): Flow<O> = callbackFlow {
        launch(input) {
            trySend(it)
            close()
        }
        awaitClose()
    }
}
