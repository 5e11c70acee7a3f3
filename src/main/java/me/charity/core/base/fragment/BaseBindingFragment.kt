/*
 * Gives fragments a ViewBinding-backed view, a lazily built loading popup, optional EventBus
 * subscription, an activity launcher helper and ARouter navigation. onCreateView stores the
 * binding. onViewCreated registers with EventBus when enabled, creates the helper, runs ARouter
 * injection and then calls onViewReady. onResume splits visibility into a one-time onFirstResume
 * and a per-resume onResumeVisible, both skipped while hidden. onDestroy clears the binding and
 * helper and unregisters from EventBus, so binding and helper accessors throw outside that window.
 */
package me.charity.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import aspect.TraceAnnotation
import binding.ViewBindingInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.impl.LoadingPopupView
import event.MessageEvent
import app.launcher.ActivityLauncher
import com.lxj.xpopup.XPopup
import me.charity.core.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.ext.setGoneIf

/**
 * 基于 ViewBinding 的 Fragment 基类
 */
abstract class BaseBindingFragment<VB : ViewBinding?> : Fragment(), View.OnClickListener {
    /**
     * 是否已回调过首次可见
     */
    @JvmField
    var resumed = false

    /**
     * ViewBinding
     */
    private var viewBinding: VB? = null

    // Subclasses read the binding as `binding` or `mBinding` (Kotlin) or getBinding().
    @get:JvmName("bindingProperty")
    val binding: VB get() = viewBinding!!
    /**
     * Same instance as binding; it throws NullPointerException before onCreateView or after
     * onDestroy.
     */
    val mBinding: VB get() = binding

    /**
     * 页面跳转helper
     */
    @JvmField
    var helper: ActivityLauncher? = null

    /**
     * Loading 框
     */
    @JvmField
    val loadingPopup = lazy {
        // Built on first access through requireActivity(), so the first show or dismiss must
        // happen while the fragment is attached.
        val builder = XPopup.Builder(requireActivity())
        builder.dismissOnBackPressed(false)
        builder.isDestroyOnDismiss(true)
        builder.asLoading(null, R.layout.xpopup_custom_center_loading, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept until onDestroy, not onDestroyView.
        viewBinding = ViewBindingInflater.inflate(this, layoutInflater, container, false)
        return binding!!.root
    }

    fun getLoadingPopup():LoadingPopupView = loadingPopup.value

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
        helper = null
        // Unregisters only under the same flag that guarded registration in onViewCreated.
        if (isEventBusEnabled) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun  bindClickListeners(vararg view: View) {
        setOnClickListeners(this,*view)
    }

    override fun  onClick(v: View) {
    }

    /**
     * show Loading msg
     * @param msg
     */
    fun showLoadingMessage(msg: String?) {
        showLoadingTitle(msg,true)
    }

    /**
     * 隐藏 Loading 框
     */
    open fun  showLoading() {
        // Dismisses the popup; MVP subclasses route hideLoading here.
        loadingPopup.value.dismiss()
    }

    fun  showLoadingTitle(msg:String?,cancel:Boolean) {
        val msgTite = loadingPopup.value.getPopupImplView().findViewById<View>(R.id.tv_title);
        // A null or empty message hides the title view instead of showing a blank line.
        msgTite?.setGoneIf(msg == null || msg.length == 0);
        // The cancel flag sets both back-press and outside-touch dismissal, so showLoadingMessage
        // always shows a dismissible popup.
        loadingPopup.value.popupInfo.isDismissOnBackPressed = cancel
        loadingPopup.value.popupInfo.isDismissOnTouchOutside = cancel
        loadingPopup.value.setTitle(msg)
        loadingPopup.value.show()
    }


    open fun onFirstResume() {}

    open val isEventBusEnabled: Boolean
         get() = false

    override fun onPause() {
        super.onPause()
        onPaused()
    }

    /**
     * activity 切换到后台时回调
     */
    open fun onPaused() {}

    /**
     * 页面可见时回调：首次可见时回调 onFirstResume，每次可见时回调 onResumeVisible
     */
    override fun onResume() {
        super.onResume()
        // Example: a fragment first resumed while hidden fires neither callback; its next visible
        // resume fires onFirstResume and then onResumeVisible. The flag is never reset, so
        // onFirstResume fires at most once per instance.
        if (!resumed && !isHidden) {
            onFirstResume()
            resumed = true
        }
        if (!isHidden) {
            onResumeVisible()
        }
    }

    open fun onResumeVisible() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be recreated while the fragment instance lives on, and EventBus rejects a
        // second register of the same subscriber, so it checks first.
        if (isEventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A new launcher is made for each created view, replacing any earlier one.
        helper = ActivityLauncher(this)
        ARouter.getInstance().inject(this)
        // Runs after injection, so route-injected fields are already set when subclasses build
        // their UI.
        onViewReady()
    }

    /**
     * 视图创建好回调
     */
    open fun onViewReady() {}
    fun getHelper(): ActivityLauncher {
        // Throws before the first onViewCreated or after onDestroy.
        return helper!!
    }

    fun getBinding(): VB {
        return this.viewBinding!!
    }


    /**
     * 路由跳转
     * @param routePath 路由路径
     */
    fun startActivity(routePath: String) {
        this.startActivity(routePath,null)
    }

    /**
     * 路由跳转，可携带参数
     * @param routePath 路由路径
     * @param bundle 参数
     */
    @TraceAnnotation
    fun startActivity(routePath: String,bundle: Bundle?) {
        // A null bundle navigates with no extras.
        ARouter.getInstance().build(routePath).with(bundle).navigation()
    }

    /**
     * EventBus 订阅消息
     * @param messageEvent  消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(NoSuchMethodException::class)
    open fun messageEventBusMain(messageEvent: MessageEvent) {
    }

    /**
     * EventBus 订阅消息
     * @param messageEvent  消息
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun messageEventBusBackground(messageEvent: MessageEvent) {
    }

    /**
     * EventBus 订阅消息 粘滞粘滞 ，要求 必须和 发送方式一致，发送和接收 sticky 要一致
     * @param messageEvent  消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun stickyMessageEventBusMain(messageEvent: MessageEvent) {
    }

    /**
     * EventBus 订阅消息 粘滞粘滞 ，要求 必须和 发送方式一致，发送和接收 sticky 要一致
     * @param messageEvent  消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    open fun stickyMessageEventBusBackground(messageEvent: MessageEvent) {
    }

    /**
     * 发送EventBus  消息事件
     */
    fun postEventBus(messageEvent: MessageEvent,sticky: Boolean= false) {
        if (sticky) {
            // Sticky events stay stored on the bus and also reach sticky subscribers that register
            // later.
            EventBus.getDefault().postSticky(messageEvent)
        } else {
            EventBus.getDefault().post(messageEvent)
        }
    }

    /**
     * 批量设置点击事件
     * @param viewIds
     */
    fun setOnClickListeners(l: View.OnClickListener, vararg viewIds: View) {
        for (viewId in viewIds){
            // Every view gets the same listener, so a single onClick override must tell views
            // apart.
            viewId.setOnClickListener(l)
        }
    }
}
