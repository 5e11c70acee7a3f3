package toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast

/**
 * The app's toast helper: shows a short or long Toast from any thread, at the gravity set once at
 * start. Nothing is shown before init has handed it the application context.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils2 {
    private const val TAG = "ToastUtils2"
    private val mainHandler = Handler(Looper.getMainLooper())
    private var appContext: Context? = null
    private var gravity = Gravity.BOTTOM
    private var debugMode = false

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** In debug mode every message is also written to the log. */
    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun setDebug(debug: Boolean) = setDebugMode(debug)

    @JvmStatic
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun show(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showTipText(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showSuccess(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showError(text: CharSequence?) = showToast(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(text: CharSequence?) = showToast(text, Toast.LENGTH_LONG)

    /** Empty text shows nothing; a call off the main thread is posted to it. */
    private fun showToast(text: CharSequence?, duration: Int) {
        val context = appContext ?: return
        if (text.isNullOrEmpty()) return
        if (debugMode) Log.d(TAG, text.toString())
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showToast(text, duration) }
            return
        }
        Toast.makeText(context, text, duration).apply {
            setGravity(gravity, 0, if (gravity == Gravity.BOTTOM) 150 else 0)
            show()
        }
    }
}
