package app.route.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.launcher.ActivityLauncher
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

/**
 * 从Activity跳转到指定路由页面
 *
 * 功能：Activity级别的路由跳转，支持动画和参数传递
 *
 * @receiver 当前Activity上下文，用于执行动画
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 * @param enterAnim 进入动画资源ID
 * @param exitAnim 退出动画资源ID
 */
fun Activity.navigateActivityWithAnim(
    routePath: String,
    data: Bundle? = null,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation()
    // overridePendingTransition applies to the transition started just before it, so it has to
    // stay after navigation().
    overridePendingTransition(enterAnim, exitAnim)
}

/**
 * 从Activity跳转到指定路由页面（无动画版本）
 *
 * 功能：Activity级别的路由跳转，支持参数传递和结束当前页面
 *
 * @receiver 当前Activity
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 * @param finishCurrent 是否在跳转后结束当前页面，默认false
 */
fun Activity.navigateFromActivity(
    routePath: String,
    data: Bundle? = null,
    finishCurrent: Boolean = false
) {
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation()
    // finish() runs only after navigation() returns; with false the current page stays on the back
    // stack.
    if (finishCurrent) {
        finish()
    }
}

/**
 * 从View跳转到指定路由页面
 *
 * 功能：View级别的路由跳转
 *
 * @receiver 触发跳转的View
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 */
fun View.navigateFromView(
    routePath: String,
    data: Bundle? = null
) {
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation()
}

/**
 * 从Fragment跳转到指定路由页面
 *
 * 功能：Fragment级别的路由跳转，跳转后执行切换动画
 *
 * @receiver 当前Fragment，用于执行动画
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 * @param enterAnim 进入动画资源ID
 * @param exitAnim 退出动画资源ID
 */
fun Fragment.navigateFromFragmentWithAnim(
    routePath: String,
    data: Bundle? = null,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation()
    // requireActivity throws if the fragment is not attached; the animation is set on the host
    // Activity after the jump.
    requireActivity().overridePendingTransition(enterAnim, exitAnim)
}

/**
 * 从任意对象获取指定路由的Provider
 *
 * 功能：通用路由获取，返回目标路由的Provider实例
 *
 * @receiver 调用此方法的对象
 * @param routePath 目标Provider的路由路径
 * @return IProvider接口实例，用于调用目标Provider的方法
 */
fun Any.navigateForProvider(routePath: String): IProvider {
    // A null or non-provider result throws at this cast; findProvider is the variant that
    // tolerates null.
    return ServiceLocator.getInstance()
        .build(routePath)
        .navigation() as IProvider
}

/**
 * 从Context跳转到指定路由页面
 *
 * 功能：Context级别的路由跳转，适用于非Activity的上下文环境
 *
 * @receiver 上下文环境
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 */
fun Context.navigateFromContext(
    routePath: String,
    data: Bundle? = null
) {
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation()
}

/**
 * 从View获取指定路由的Fragment实例
 *
 * 功能：从指定路由获取Fragment实例，不执行界面跳转
 *
 * @receiver 调用View
 * @param routePath Fragment的路由路径
 * @param data 传递给Fragment的参数Bundle，可选参数，默认null
 * @return Fragment实例
 */
fun View.navigateForFragmentFromView(routePath: String, data: Bundle? = null): Fragment {
    // Throws if the route yields null or anything other than a Fragment.
    return ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation() as Fragment
}

/**
 * 从Fragment获取指定路由的Fragment实例
 *
 * 功能：从指定路由获取Fragment实例，不执行界面跳转
 *
 * @receiver 调用Fragment
 * @param routePath Fragment的路由路径
 * @param data 传递给Fragment的参数Bundle，可选参数，默认null
 * @return Fragment实例
 */
fun Fragment.navigateForFragment(routePath: String, data: Bundle? = null): Fragment {
    // Same cast rule: a null or non-Fragment result throws.
    return ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation() as Fragment
}

/**
 * 从Fragment跳转到指定路由页面并携带共享元素动画
 *
 * 功能：从Fragment跳转到目标页面，并执行指定共享元素的过渡动画
 *
 * @receiver 当前Fragment，用于界面跳转
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 * @param shareElement 共享元素View对象
 * @param shareElementName 目标页面中共享元素的transitionName
 */
fun Fragment.navigateFragmentWithSharedElement(
    routePath: String,
    data: Bundle? = null,
    shareElement: View,
    shareElementName: String
) {
    // The scene transition is built from the hosting Activity, and the same Activity is passed to
    // navigation() so the options go with that launch; requireActivity throws when the fragment is
    // detached.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        shareElement,
        shareElementName
    )
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .withOptionsCompat(options)
        .navigation(requireActivity())
}

/**
 * 获取指定路由的Provider实例
 *
 * 功能：从指定路由获取Provider实例，不执行界面跳转
 *
 * @param routePath Provider的路由路径
 * @return Provider接口实例，可能为null
 */
fun findProvider(routePath: String): IProvider? {
    // Null passes through this cast, but a result of another type still throws.
    return ServiceLocator.getInstance()
        .build(routePath)
        .navigation() as IProvider?
}

/**
 * 从Activity获取指定路由的Fragment实例
 *
 * 功能：从指定路由获取Fragment实例，不执行界面跳转
 *
 * @receiver 调用Activity
 * @param routePath Fragment的路由路径
 * @param data 传递给Fragment的参数Bundle，可选参数，默认null
 * @return Fragment实例
 */
fun Activity.navigateForFragmentFromActivity(routePath: String, data: Bundle? = null): Fragment {
    // Same cast rule as the other Fragment getters.
    return ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation() as Fragment
}

/**
 * 从Fragment跳转到指定路由页面
 *
 * 功能：Fragment级别的路由跳转，支持可选的结束当前Activity
 *
 * @receiver 当前Fragment
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 * @param finishCurrent 是否在跳转后结束当前Activity，默认false
 */
fun Fragment.navigateFragmentAndMaybeFinish(
    routePath: String,
    data: Bundle? = null,
    finishCurrent: Boolean = false
) {
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .navigation()
    if (finishCurrent) {
        // This closes the whole host Activity, not just this Fragment.
        requireActivity().finish()
    }
}

/**
 * 从Activity跳转到指定路由页面并携带共享元素动画
 *
 * 功能：从Activity跳转到目标页面，并执行指定共享元素的过渡动画
 *
 * @receiver 当前Activity，用于界面跳转
 * @param routePath 目标页面的路由路径
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 * @param shareElementView 共享元素View对象
 * @param shareElementName 目标页面中共享元素的transitionName
 */
fun Activity.navigateActivityWithSharedElement(
    routePath: String,
    data: Bundle? = null,
    shareElementView: View,
    shareElementName: String
) {
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        shareElementView,
        shareElementName
    )
    // The options are tied to this Activity, so it is passed to navigation() as well.
    ServiceLocator.getInstance()
        .build(routePath)
        .with(data)
        .withOptionsCompat(options)
        .navigation(this)
}

/**
 * 从Activity跳转到指定路由页面（支持结果回调）
 *
 * 功能：Activity级别的路由跳转，支持结果回调
 *
 * @receiver 当前Activity上下文，用于构建Intent
 * @param routePath 目标页面的路由路径
 * @param startActivityLauncher ActivityLauncher 实例，用于启动 Intent
 * @param activityResult 回调接口，用于处理返回结果
 * @param data 传递给目标页面的参数Bundle，可选参数，默认null
 */
fun Activity.navigateForResult(
    routePath: String,
    startActivityLauncher: ActivityLauncher,
    activityResult: (resultCode: Int, data: Intent?) -> Unit,
    data: Bundle? = null
) {
    val postcard = ServiceLocator.getInstance().build(routePath)
    // 先处理postcard，再用其目标页面类构建Intent
    LogisticsCenter.completion(postcard)

    // The destination class is read only after LogisticsCenter.completion has filled in the postcard, and
    // this Intent is started by startActivityLauncher instead of the router.
    val intent = Intent(this, postcard.getDestination())
    // Only data becomes extras; nothing else set on the postcard is copied into this Intent.
    if (data != null) {
        intent.putExtras(data)
    }

    startActivityLauncher.launchIntent(intent, activityResult)
}
