/*
 * An AspectJ aspect that wraps methods matched by its pointcuts so they run only after the
 * permissions in their RequiresPermissions annotation are granted. The around advice takes the top
 * activity and builds explanation items for permissions not yet granted. If there are any, it
 * shows a description popup while XXPermissions asks the system. On grant, the method proceeds
 * either directly when there is no popup, or from the popup's dismiss callback, which reads the
 * shared isGranted flag. On permanent denial, a second popup offers the app settings screen.
 */
package aspect

import com.hjq.permissions.OnPermissionCallback as PermissionResultListener
import com.hjq.permissions.XXPermissions
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.permission.PermissionDesBean
import com.blankj.utilcode.util.ActivityUtils
import me.charity.core.R
import com.elvivan.module.common.widget.dialog.MessageXPopup
import me.charity.core.widget.PermissonDesXpopup
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import com.lxj.xpopup.XPopup as XPopupBuilder

@Aspect
class PermissionAspect {

    companion object {
        /**
         * Set once by the companion initializer and read by aspectOf and hasAspect.
         */
        @JvmField
        var instance: PermissionAspect? = null

        /**
         * Holds whatever createInstance threw, so aspectOf can attach it as the cause when no
         * instance exists.
         */
        @JvmField
        var initFailureCause: Throwable? = null

        //在静态代码块中实例化aspect
        init {
            // Catching every Throwable keeps companion initialization from failing; the problem
            // surfaces later through aspectOf instead.
            try {
                createInstance()
            } catch (t: Throwable) {
                initFailureCause = t
            }
        }

        //静态方法
        @JvmStatic
        fun createInstance() {
            instance = PermissionAspect()
        }

        @JvmStatic
        fun aspectOf(): PermissionAspect {
            // Throws instead of returning null, passing the stored initialization failure as the
            // cause.
            if (instance == null) {
                throw NoAspectBoundException("me.charity.core.aop.PermissionsAspect", initFailureCause)
            }
            return requireNotNull(instance)
        }

        @JvmStatic
        fun hasAspect(): Boolean = instance != null

        // 启动当前应用设置页面
        fun openAppSettings(activity: Activity) {
            // Builds a URI of the form package:<this app's package name> for the system
            // app-details settings screen.
            activity.startActivity(
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + activity.packageName)
                )
            )
        }

        /**
         * 启动当前应用设置页面
         */
        fun launchAppSettings(activity: Activity) = openAppSettings(activity)

    }

    /**
     * Matches join points inside any type annotated with RequiresPermissions.
     */
    @Pointcut("within(@aspect.RequiresPermissions *)")
    fun withinAnnotatedClass() {
    }

    //匹配被Permissions修饰的方法
    @Pointcut("execution(@aspect.RequiresPermissions * *(..)) || methodInsideAnnotatedType()")
    fun method() {
    }

    //当前类用了Permissions修饰
    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    fun methodInsideAnnotatedType() {
    }

    /**
     * Binding permissions to the method's annotation gives access to its value array; the wrapped
     * method runs only through one of the two proceed calls below.
     */
    @Around("method() && @annotation(permissions)")
    fun requestPermissions(joinPoint: ProceedingJoinPoint, permissions: RequiresPermissions) {
        val activity = ActivityUtils.getTopActivity()
        // When the top activity is closing, the wrapped method is not run at all, and nothing is
        // shown or requested.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Only permissions not yet granted become items, so an empty list means no description
        // popup.
        val tempPermissions = collectPermissionItems(this, activity, permissions)
        // A captured var written by onGranted and read later by the popup's dismiss callback, so
        // both see the same value.
        var isGranted = false
        var popupView: PermissonDesXpopup? = null
        if (tempPermissions.size > 0) {
            popupView = PermissonDesXpopup(activity).apply {
                setData(tempPermissions)
                // When a popup exists, this is the only place the method proceeds, whichever path
                // dismisses the popup.
                setMDismissBlock {
                    if (isGranted) {
                        joinPoint.proceed()
                    }
                }
            }
            XPopupBuilder.Builder(activity)
                .asCustom(popupView)
                .show()
        }

        // Requests every permission in the annotation, not only the missing ones collected above.
        XXPermissions.with(activity)
            .permission(permissions.value)
            .request(object : PermissionResultListener {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    popupView?.dismiss()
                    // Only a permanent denial leads to the settings prompt; an ordinary denial
                    // just closes the description popup, and the method does not run.
                    if (doNotAskAgain) {
                        XPopupBuilder.Builder(activity)
                            .asCustom(
                                MessageXPopup(activity).apply {
                                    setMessageTitle("提示")
                                    // The hint text is chosen from the first denied permission.
                                    setMessageContent(settingsHint(this@PermissionAspect, permissions))
                                    setCancelContent("拒绝")
                                    setSubmitContent("设置")
                                    setOnMessageClickListener(CameraUIListener(activity))
                                }
                            )
                            .show()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant leaves this false, so the dismiss callback will not proceed.
                    isGranted = allGranted
                    // Without a popup there is no dismiss callback, so the method must proceed
                    // here.
                    if (popupView == null) {
                        if (allGranted) {
                            //之前已获取完所有权限,直接执行代码
                            joinPoint.proceed()
                        }
                    } else {
                        //关闭说明弹窗，已全部授予时由关闭回调执行代码
                        popupView!!.dismiss()
                    }
                }

            })

    }

    private  fun collectPermissionItems(
        permissionsAspect: PermissionAspect,
        context: Context,
        permissions: RequiresPermissions
    ): ArrayList<PermissionDesBean> {
        return permissionsAspect.collectMissingPermissions(context, permissions)
    }

    private  fun settingsHint(
        permissionsAspect: PermissionAspect,
        permissions: MutableList<String>?
    ): String {
        return permissionsAspect.buildSettingsHintText(permissions)
    }

    private fun collectMissingPermissions(
        context: Context,
        permissions: RequiresPermissions
    ): ArrayList<PermissionDesBean> {
        //读、写存储权限只展示一条说明
        val tempPermissions: ArrayList<PermissionDesBean> = arrayListOf()

        // Items follow the annotation's order, except that storage is inserted at index 0. For
        // example, with [CAMERA, WRITE, READ] all missing, the result is [storage(WRITE), camera].
        permissions.value.forEach {
            if (!XXPermissions.isGranted(context, it)) {
                // Permissions other than camera and the two storage ones get no item, so they
                // alone never cause a popup.
                when (it) {
                    android.Manifest.permission.CAMERA -> {
                        tempPermissions.add(
                            PermissionDesBean(
                                it,
                                "相机",
                                "需要使用相机拍摄文档",
                                R.mipmap.ic_permission_camera
                            )
                        )
                    }
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        // Read and write share one entry: whichever comes first is added, and the
                        // other is skipped because an existing item already contains a storage
                        // permission.
                        if (!tempPermissions.any {
                                it.permission.contains(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                        || it.permission.contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }) {
                            tempPermissions.add(
                                0,
                                PermissionDesBean(
                                    it,
                                    "存储",
                                    "把拍摄处理后的图片保存在您手机中，需要开启存储空间权限",
                                    R.mipmap.ic_permission_save
                                )
                            )
                        }
                    }
                }
            }

        }
        return tempPermissions
    }

    /**
     * Null or empty input, and any permission not listed below, give the generic hint.
     */
    private  fun buildSettingsHintText(permissions: MutableList<String>?) = when {
        permissions.isNullOrEmpty() -> {
            "请到设置-应用管理中打开相关权限"
        }
        else -> {
            when (permissions[0]) {
                android.Manifest.permission.CAMERA -> "请到设置-应用管理中打开相机权限"
                android.Manifest.permission.RECORD_AUDIO -> "请到设置-应用管理中打开麦克风权限"
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> "请到设置-应用管理中打开存储权限"
                else -> "请到设置-应用管理中打开相关权限"
            }
        }
    }


}
