/*
 * Application base that, in onCreate, stores itself as a static context, then sets up toasts,
 * utilities and crash handling, the service locator, MMKV with a multi-process instance and the
 * HTTP client, in that order, and passes memory-pressure callbacks on to Glide.
 */
package me.charity.core.app

import android.app.Application
import android.content.Context
import android.view.Gravity
import annotations.Background
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import kvstore.MmkvProvider
import app.network.HttpClientConfig
import toast.ToastUtils2
import router.ServiceLocator

open class BaseApplication : Application() {
    companion object {

        private var appContext: Context? = null

        @Background
        @JvmStatic
        var context: Context?
            get() = appContext
            set(value) {
                appContext = value
            }
    }

    fun initUtils() {
        Utils.init(this)
        LogUtils.getConfig().setLogSwitch(false)
        CrashUtils.init { AppUtils.relaunchApp() }
    }

    fun initComponents() {
        ServiceLocator.init(this)
    }

    fun initCore() {
        ToastUtils2.init(this)
        ToastUtils2.setDebugMode(false)
        ToastUtils2.setGravity(Gravity.CENTER)

    }


    override fun onCreate() {
        super.onCreate()
        // Set first so that the companion's context is non-null while the init calls below run.
        appContext = this
        initCore()
        initUtils()
        initComponents()

        // MMKV.initialize has to run before mmkvWithID on the next line; multi-process mode lets
        // the app's other processes share the same store.
        MMKV.initialize(this)
        // 多进程模式的mmkv实例存到MmkvProvider
        MmkvProvider.setMmkv(MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE))

        HttpClientConfig.init(this)

    }

    // 覆写onLowMemory，在此处理清理缓存的任务
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }

}
