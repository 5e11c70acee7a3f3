/*
 * Provides a base activity that inflates its view binding from the type argument, optionally nests
 * the binding root under a generated title bar, and sets up EventBus, router injection, a reusable
 * loading popup and route navigation. onCreate fixes the order: EventBus registration, status bar
 * setup, router injection, launcher creation, binding inflation, then content assembly. Title bar
 * clicks come back through the OnTitleBarListener callbacks, and attachBaseContext pins the font
 * scale before any of this runs.
 */
package me.charity.core.base.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import aspect.TraceAnnotation
import binding.ViewBindingInflater
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import event.MessageEvent
import app.route.ext.getColorFromContext as color
import app.route.ext.getDimenPixelSize as dimen
import app.route.ext.getDimenFloat as dimenFloat
import app.route.ext.setGoneIf
import app.launcher.ActivityLauncher
import me.charity.core.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.alibaba.android.arouter.launcher.ARouter as Router

/**
 * Base activity that inflates the VB binding from the class's type argument. Subclasses can use
 * binding only after super.onCreate has run.
 */
abstract  class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(),
    OnTitleBarListener ,  View.OnClickListener{

    /**
     * Sends clicks on each given view to this activity's onClick, which subclasses override and
     * switch on the view id.
     */
    fun setClickListeners(vararg views: View) {
        bindClickListeners(this, *views)
    }

    private fun bindClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }
    /**
     * Read in both onCreate and onDestroy, so an override must return the same value for the whole
     * lifetime or register and unregister will not pair up.
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }
    /**
     * A sticky post is kept by EventBus and also delivered to sticky subscribers that register
     * later, not only to current ones.
     */
    fun postEventBus(messageEvent: MessageEvent, isSticky: Boolean = false) {
        if (isSticky) {
            EventBus.getDefault().postSticky(messageEvent)
        } else {
            EventBus.getDefault().post(messageEvent)
        }
    }
    /**
     * 在后台线程接收事件，若在主线程发送则切换到后台线程
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun messageEventBusBackground(messageEvent: MessageEvent) {
    }

    /**
     * 总在主线程，如果在主线程就先执行在主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun messageEventBusMain(messageEvent: MessageEvent) {
    }
    /**
     * 后台线程有有新事件发出，则执行新现成订阅事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    open fun stickyMessageEventBusBackground(messageEvent: MessageEvent) {
    }
    /**
     * 总在主线程，如果主线程有新时间发出，则在主线程执行新线程订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun stickyMessageEventBusMain(messageEvent: MessageEvent) {
    }

    override fun onClick(v: View) {
    }

    // Subclasses read the binding as `binding` (a field in Java), `mBinding` or getBinding().
    @get:JvmName("bindingProperty")
    lateinit var binding: VB
    val mBinding: VB get() = binding
    fun getBinding(): VB = binding
    /**
     * Stays null when shouldShowTitleBar returns false; only createTitleBar sets it, so its
     * readers use safe calls.
     */
    var titleBar: TitleBar? = null

    lateinit var mStartActivityLauncher: ActivityLauncher

    /**
     * Built on first use and shared by showLoading, showLoadingPopup and hideLoading; the back
     * press setting here is replaced on each showLoadingPopup call.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asLoading(null, R.layout.xpopup_custom_center_loading, null)
    }

    // region 核心功能
    protected open fun shouldShowTitleBar(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this, false).apply {
            init()
            init()
        }
        Router.getInstance().inject(this)
        mStartActivityLauncher = ActivityLauncher(this)
        // The binding is assigned here, so touching the lateinit binding before this line throws.
        binding = ViewBindingInflater.inflateWithGeneric(this, layoutInflater)
        // With a title bar the binding root is nested below it in createContentView; otherwise the
        // binding root alone is the content view.
        val content = if (shouldShowTitleBar()) {
            createContentView()
        } else {
            mBinding.root
        }

        super.setContentView(content)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the title bar no longer calls back into this destroyed activity.
        titleBar?.setOnTitleBarListener(null)
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 显示加载中视图
     */
    protected fun showLoadingPopup(title: String?, isCancelable: Boolean) {
        loadingPopup.apply {
            getPopupImplView().findViewById<View>(R.id.tv_title).apply {
                // A null or empty title hides the title view, so showLoading(null) shows the
                // loading layout without text.
                setGoneIf(title.isNullOrEmpty())
            }
            popupInfo.apply {
                // isCancelable sets both back press and outside tap dismissal, so showLoading,
                // which passes true, can always be dismissed by the user.
                isDismissOnBackPressed = isCancelable
                isDismissOnTouchOutside = isCancelable
            }
            setTitle(title)
            show()
        }
    }
    override fun attachBaseContext(context: Context) {
        // 字体大小不随系统设置缩放
        context.resources.configuration.apply {
            // Building the context from a configuration with fontScale 1.0 makes sp sizes ignore
            // the system font size setting.
            fontScale = 1.0f
            val newContext = context.createConfigurationContext(this)
            super.attachBaseContext(newContext)
        }
    }
    // endregion

    // region 标题栏相关
    override fun onLeftClick(titleBar: TitleBar?) {
        // The left icon acts as back and closes this activity.
        finish()
    }

    override fun onTitleClick(titleBar: TitleBar?) {
    }

    override fun onRightClick(titleBar: TitleBar?) {
    }

    fun createContentView(): View {
        return LinearLayoutCompat(this).apply {
            layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
                )
            orientation = LinearLayoutCompat.VERTICAL

            val titleBarHeight = dimen(R.dimen.dp_48)
            // Added first in the vertical layout, so the title bar sits above the binding root at
            // the fixed dp_48 height.
            addView(createTitleBar(), MATCH_PARENT, titleBarHeight)
            // createTitleBar has just assigned titleBar, so this call receives the bar rather than
            // null.
            ImmersionBar.setTitleBar(this@BaseBindingActivity, titleBar)
            ImmersionBar.with(this@BaseBindingActivity, false).apply {
                statusBarDarkFont(true)
                init()
            }
            addView(mBinding.root, MATCH_PARENT, MATCH_PARENT)
        }
    }

    fun createTitleBar(): TitleBar {
        return TitleBar(this).apply {
            setBackgroundColor(color(R.color.white))
            setLeftIcon(R.mipmap.ic_black_finish)
            setLeftIconSize(
                dimen(R.dimen.dp_26),
                dimen(R.dimen.dp_26)
            )
            setTitleColor(color(R.color.c_333333))
            setTitleSize(
                0,
                dimenFloat(R.dimen.sp_18)
            )
            setTitleStyle(1)
            setLineVisible(false)
            setOnTitleBarListener(this@BaseBindingActivity)
            // Stores the bar in the field that createContentView hands to ImmersionBar and that
            // setTitleName and onDestroy read.
            titleBar = this
        }
    }

    protected fun setTitleName(titleName: String) {
        // Does nothing when the activity was built without a title bar.
        titleBar?.setTitle(titleName)
    }
    fun showLoading(msg: String?)=showLoadingPopup(msg,true)
    fun hideLoading()=loadingPopup.dismiss()

    @TraceAnnotation
    fun startActivity(routePath: String, bundle: Bundle?) {
        Router.getInstance().build(routePath).with(bundle).navigation()
    }
    @TraceAnnotation
    fun startActivityWithFinish(routePath: String, bundle: Bundle?) {
        Router.getInstance().build(routePath).with(bundle).navigation()
        // Navigation is requested first, then this activity finishes, so the caller leaves the
        // screen it opened from.
        finish()
    }

    fun startActivity(routePath: String) {
        // Both single-argument overloads pass a null bundle to the two-argument versions.
        startActivity(routePath, null)
    }
    fun navigateWithFinish(routePath: String) {
        startActivityWithFinish(routePath, null)
    }
}
