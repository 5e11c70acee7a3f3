/*
 * Wraps the StartActivityForResult contract through BaseLauncher and offers three styles:
 * callbacks, suspend functions via awaitResult, and result streams via resultFlow. Each style
 * builds an Intent for an Activity class with optional extras. Callback calls go through
 * launchIntent, which hands each ActivityResult to dispatchResult so callers only receive the
 * result code and data.
 */
package app.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf

class ActivityLauncher(caller: ActivityResultCaller) : BaseLauncher<Intent, ActivityResult>(caller, ActivityResultContracts.StartActivityForResult()) {

    /**
     * 带Bundle参数的Kotlin风格Intent启动方法
     */
    @JvmOverloads
    fun <T : Activity> startActivityForResult(
        clazz: Class<T>,
        bundle: Bundle? = null,
        onActivityResult: (resultCode: Int, data: Intent?) -> Unit
    ) {
        val intent = Intent(context, clazz).apply {
            // Extras are copied only when a bundle is given; a null bundle launches a plain
            // Intent.
            bundle?.let { putExtras(it) }
        }
        
        launchIntent(intent, onActivityResult)
    }

    /**
     * Pair参数便捷启动方式
     */
    inline fun <reified T : Activity> launchWithPairs(
        vararg pairs: Pair<String, *>,
        noinline onActivityResult: (resultCode: Int, data: Intent?) -> Unit
    ) {
        // bundleOf turns the pairs into typed extras, so launchWithPairs<T>("id" to 5) puts an int
        // extra "id" = 5; a value type that Bundle cannot hold makes bundleOf throw.
        val bundle = bundleOf(*pairs)
        startActivityForResult(T::class.java, bundle, onActivityResult)
    }

    /**
     * 挂起函数：获取Intent启动结果
     */
    suspend inline fun <reified T : Activity> awaitWithExtras(
        extras: Bundle? = null
    ): ActivityResult {
        val intent = Intent(context, T::class.java).apply {
            extras?.let { putExtras(it) }
        }
        return awaitResult(intent)
    }

    /**
     * 挂起函数：使用Pair参数启动并获取结果
     */
    suspend inline fun <reified T : Activity> awaitLaunch(
        vararg pairs: Pair<String, *>
    ): ActivityResult {
        val bundle = bundleOf(*pairs)
        val intent = Intent(context, T::class.java).apply {
            // Unlike awaitWithExtras, extras are always put here, which is an empty bundle when no
            // pairs are passed.
            putExtras(bundle)
        }
        return awaitResult(intent)
    }

    /**
     * 使用Pair参数启动，返回结果的订阅对象
     */
    inline fun <reified T : Activity> launchFlow(
        vararg pairs: Pair<String, *>
    ) = resultFlow(Intent(context, T::class.java).apply {
        putExtras(bundleOf(*pairs))
    })

    /**
     * 使用Bundle参数启动，返回结果的订阅对象
     */
    inline fun <reified T : Activity> launchFlowWithExtras(
        extras: Bundle? = null
    ) = resultFlow(Intent(context, T::class.java).apply {
        extras?.let { putExtras(it) }
    })

    /**
     * 通用的Intent启动方法
     */
    fun launchIntent(intent: Intent, onActivityResult: (resultCode: Int, data: Intent?) -> Unit) {
        // The raw ActivityResult is wrapped here so every callback-style entry shares one
        // conversion path.
        super.launch(intent) { result ->
            dispatchResult(onActivityResult, result)
        }
    }

    /**
     * 统一处理ActivityResult的转换逻辑
     */
    private fun dispatchResult(
        onActivityResult: (resultCode: Int, data: Intent?) -> Unit,
        result: ActivityResult
    ) {
        // data can be null when the started activity finished without setting a result Intent.
        onActivityResult(result.resultCode, result.data)
    }

    /**
     * 创建Intent实例（便捷方法）
     */
    inline fun <reified T : Activity> createIntent(extras: Bundle? = null): Intent {
        // Only builds the Intent and does not launch it; pass the result to launchIntent or
        // awaitResult.
        return Intent(context, T::class.java).apply {
            extras?.let { putExtras(it) }
        }
    }
}
