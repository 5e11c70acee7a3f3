/*
 * Wraps RouterHolder, an alias of ARouter, for navigation: every function builds a request for
 * routePath and, when it takes a bundle, attaches it. Then it either starts the target with
 * navigation() or casts navigation()'s result to a Fragment or IProvider. Some variants add
 * scene-transition options, finish the current activity, or override its pending transition. These
 * extra steps always run after navigation(), since finishing or overriding first would not apply
 * to the screen just started.
 */
package app.shared.image

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter as RouterHolder

/**
 * The receiver Context is not passed to navigation(), so the start does not depend on it.
 */
fun Context.navigateFromContext(
    routePath: String,
    bundle: Bundle? = null
) {
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation()
}

fun Activity.navigateActivityFinishing(
    routePath: String,
    bundle: Bundle? = null,
    showAfterAction: Boolean = false
) {
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation()
    // With the default false the current activity stays on the back stack.
    if (showAfterAction) {
        finish()
    }
}

fun Fragment.navigateFragmentFinishing(
    routePath: String,
    bundle: Bundle? = null,
    showAfterAction: Boolean = false
) {
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation()
    if (showAfterAction) {
        // requireActivity throws if the fragment is not attached to an activity.
        requireActivity().finish()
    }
}

fun Activity.navigateActivitySharedElement(
    routePath: String,
    bundle: Bundle? = null,
    shareElementView: View,
    shareElementName: String
) {
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        shareElementView, // The shared element
        shareElementName // The transition name
    )
    // navigation(this) hands the router the activity that the transition options were built from.
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .withOptionsCompat(options)
        .navigation(this)
}

fun View.navigateFromView(
    routePath: String,
    bundle: Bundle? = null
) {
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation()
}


fun Activity.navigateActivityWithAnim(
    routePath: String,
    bundle: Bundle? = null,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation()
    // Called right after the start so the enter and exit animations apply to this transition.
    overridePendingTransition(enterAnim, exitAnim)
}

fun Fragment.navigateFragmentSharedElement(
    routePath: String,
    bundle: Bundle? = null,
    shareElement: View,
    shareElementName: String
) {
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        shareElement, // The shared element
        shareElementName // The transition name
    )

    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .withOptionsCompat(options)
        .navigation(requireActivity())
}

fun Fragment.navigateFragmentWithAnim(
    routePath: String, 
    bundle: Bundle? = null,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation()
    // Runs on the host activity, so the fragment must still be attached.
    requireActivity().overridePendingTransition(enterAnim, exitAnim)
}


fun Activity.getFragmentFromActivity(routePath: String, bundle: Bundle? = null): Fragment {
    // The cast throws if the route yields null or something other than a Fragment.
    return RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

fun Fragment.getFragmentFromFragment(routePath: String, bundle: Bundle?=null): Fragment {
    return RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

fun View.getFragmentFromView(routePath: String, bundle: Bundle? =null): Fragment {
    return RouterHolder.getInstance().build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

/**
 * The receiver is ignored and no bundle is attached; the cast throws if the route does not resolve
 * to an IProvider.
 */
fun Any.getProvider(routePath: String): IProvider {
    return RouterHolder.getInstance().build(routePath)
        .navigation() as IProvider
}
