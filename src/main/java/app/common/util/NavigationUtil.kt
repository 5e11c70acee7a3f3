/*
 * Kotlin extensions, exposed to Java as NavigationUtil, that build an ARouter postcard from a
 * route path and an optional Bundle. Each one passes the postcard through
 * RouteHolder.withSourceView with a view from the caller, then starts navigation. The Activity,
 * Fragment and View versions differ only in which view they send and in whether they finish the
 * host Activity afterwards. The shorter helpers call navigateActivityAndFinish or
 * navigateFragmentWithBundle with default arguments.
 */
@file:JvmName("NavigationUtil")

package app.common.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import route.RouteHolder
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

/**
 * 基础导航工具类
 * 提供统一的路由导航和共享元素转场功能
 */

/**
 * 带共享元素转场的导航
 */
fun Fragment.navigateWithSharedElement(
    routePath: String,
    bundle: Bundle? = null,
    shareElement: View,
    shareElementName: String
) {
    // The options animate shareElement into the new screen under shareElementName, so the target
    // layout needs a view with the same transition name.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        shareElement,
        shareElementName
    )
    val postcard = ServiceLocator.getInstance().build(routePath).with(bundle).withOptionsCompat(options)
    // Navigation gets the activity that the options were built from, while the other helpers call
    // navigation() with no context.
    RouteHolder.withSourceView(postcard, this.view).navigation(requireActivity())
}

/**
 * 带Bundle的Fragment导航
 */
fun Fragment.navigateFragmentWithBundle(
    routePath: String,
    bundle: Bundle? = null
) {
    val postcard = ServiceLocator.getInstance().build(routePath).with(bundle)
    // this.view is null before onCreateView and after onDestroyView, so the source view passed on
    // can be null.
    RouteHolder.withSourceView(postcard, this.view).navigation()
}

/**
 * 通用Activity导航
 */
@JvmOverloads
fun Activity.navigateActivity(routePath: String, bundle: Bundle? = null) {
    navigateActivityAndFinish(routePath, bundle, false)
}

/**
 * Activity导航并finish
 */
fun Activity.navigateActivityAndFinish(
    routePath: String,
    bundle: Bundle? = null,
    shouldFinish: Boolean = false
) {
    val postcard = ServiceLocator.getInstance().build(routePath).with(bundle)
    RouteHolder.withSourceView(postcard, window.decorView).navigation()
    // finish is called only after navigation() returns.
    if (shouldFinish) finish()
}

/**
 * Fragment导航并finish Activity
 */
fun Fragment.navigateFragmentAndFinish(
    routePath: String,
    bundle: Bundle? = null,
    shouldFinish: Boolean = false
) {
    val postcard = ServiceLocator.getInstance().build(routePath).with(bundle)
    RouteHolder.withSourceView(postcard, this.view).navigation()
    if (shouldFinish) requireActivity().finish()
}

/**
 * 统一常规导航方法
 */
fun Activity.navigateActivityTo(routePath: String) {
    navigateActivityAndFinish(routePath)
}

fun View.navigateFromView(routePath: String, bundle: Bundle? = null) {
    val postcard = ServiceLocator.getInstance().build(routePath).with(bundle)
    RouteHolder.withSourceView(postcard, this).navigation()
}

fun Fragment.navigateFragmentTo(routePath: String) {
    navigateFragmentWithBundle(routePath)
}
