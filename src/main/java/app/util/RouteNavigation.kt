/*
 * Wraps ARouter navigation for activities, views and fragments. Each helper builds a postcard for
 * the path with an optional bundle and passes it, together with a source view, to
 * RouteNavigator.withSourceView. It then calls navigation on the result. The finish variants close
 * the activity only after navigation is issued. The shared-element variant adds scene transition
 * options and passes the host activity to navigation.
 */
package app.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import route.RouteHolder as RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter as RouterHolder

/**
 * 路由跳转工具函数，统一管理ARouter相关操作
 */

// 无参数跳转
fun Activity.navigateFrom(routePath: String) = 
    navigateAndMaybeFinish(routePath, null, false)

// 有参数跳转（扩展函数）
@JvmName("navigateFromActivityWithBundle")
fun Activity.navigateFrom(targetUri: String, extras: Bundle? = null) = 
    navigateAndMaybeFinish(targetUri, extras, false)

// 执行跳转并可选结束当前页面
fun Activity.navigateAndMaybeFinish(
    routePath: String, 
    params: Bundle? = null,
    shouldFinish: Boolean = false
) {
    // The activity's window decor view is the source view, because an activity has no single
    // content view here.
    RouteNavigator.withSourceView(
        RouterHolder.getInstance().build(routePath).with(params),
        window.decorView
    ).navigation()
    
    // This check runs after navigation is issued, so the current page closes only once the jump
    // has started.
    if (shouldFinish) {
        finish()
    }
}

// 有参数跳转（扩展函数）
fun View.navigateFrom(routePath: String, params: Bundle? = null) {
    RouteNavigator.withSourceView(
        RouterHolder.getInstance().build(routePath).with(params),
        this
    ).navigation()
}

// 无参数跳转
fun Fragment.navigateFrom(routePath: String) = navigateFrom(routePath, null)

// 有参数跳转（扩展函数）
fun Fragment.navigateFrom(routePath: String, params: Bundle? = null) {
    // Fragment.view is null before onCreateView and after onDestroyView, and it is passed on
    // unchanged.
    RouteNavigator.withSourceView(
        RouterHolder.getInstance().build(routePath).with(params),
        view // 获取 Fragment 的根视图
    ).navigation()
}

// 执行跳转并可选结束当前页面（扩展函数）
fun Fragment.navigateAndMaybeFinish(
    routePath: String,
    params: Bundle? = null,
    shouldFinish: Boolean = false
) {
    RouteNavigator.withSourceView(
        RouterHolder.getInstance().build(routePath).with(params),
        view // 获取 Fragment 的根视图
    ).navigation()

    if (shouldFinish) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        requireActivity().finish()
    }
}

// Fragment使用SharedElement的跳转
fun Fragment.navigateFromWithShareElement(
    routePath: String, 
    params: Bundle? = null,
    shareElement: View,
    shareElementName: String
) {
    ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(), shareElement, shareElementName
    ).let {
        RouteNavigator.withSourceView(
            RouterHolder.getInstance().build(routePath)
                .with(params)
                .withOptionsCompat(it),
            this@navigateFromWithShareElement.view
        ).navigation(requireActivity())
    }
}
