/*
 * Intercepts methods marked with @Permissions (or any non-synthetic method inside a type carrying
 * it), requests the listed permissions on the top activity and runs the method body only once
 * every one is granted. Before the request it builds explanation items for the storage and camera
 * permissions not yet granted and, if there are any, shows them in a popup. When that popup is
 * shown, the body runs from its dismiss callback rather than from the grant callback, so the popup
 * closes first. The isGranted flag and the popup reference are shared between those two callbacks.
 * On a permanent denial, a message popup offers to open this app's settings page.
 */
package aop.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.permission.PermissionDesBean
import com.elvivan.module.common.widget.dialog.MessageXPopup
import me.charity.core.widget.PermissonDesXpopup
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionUtils
import com.lxj.xpopup.XPopup

/**
 * 功能:  权限校验切片
 */
@Aspect
  class PermissionsAspect {
  @Pointcut("within(@aop.manager.Permissions *)")
  fun withinAnnotatedClass() {
  }

  /**
   * Matches executions of methods annotated directly, plus executions picked out by
   * methodInsideAnnotatedType.
   */
  @Pointcut("execution(@aop.manager.Permissions * *(..)) || methodInsideAnnotatedType()")
  fun method() {
  }

  @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
  fun methodInsideAnnotatedType() {
  }

  @Around("method() && @annotation(permissions)")
  fun checkPermissions(joinPoint: ProceedingJoinPoint, permissions: Permissions) {
    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
    // When the top activity is finishing or destroyed, the call is dropped without proceeding, so
    // no popup is attached to a dying window.
    if (activity.isFinishing || activity.isDestroyed)
      return
    // The list is empty when every permission is already granted or none is storage or camera;
    // then no description popup is shown.
    val mData = buildPermissionItems(
      activity,
      permissions
    )
    // Captured by the dismiss block and the request callback; it stays false on partial grants or
    // denial, so dismissal then skips the body.
    var isGranted = false
    var permissionsDesXpopup: PermissonDesXpopup? = null
    // 权限描述弹窗的显示和关闭
    if (mData.size > 0) {
      permissionsDesXpopup = PermissonDesXpopup(activity)
      permissionsDesXpopup.data = mData
      permissionsDesXpopup.setMDismissBlock { // 权限描述弹窗关闭后，已全部授权则继续执行原方法
        if (isGranted) {
          joinPoint.proceed()
        }
      }
      XPopup.Builder(activity).asCustom(permissionsDesXpopup)
        .show()
    }
    // 权限校验
    PermissionUtils.with(activity).permission(permissions.value)
      .request(object : PermissionCallback {
        // all is true only when every requested permission is granted.
        override fun onGranted(permissions: List<String>, all: Boolean) {
          isGranted = all
          if (permissionsDesXpopup == null) {
            if (isGranted) {
              joinPoint.proceed()
            }
          } else {
            permissionsDesXpopup!!.dismiss()
          }
        }

        override fun onDenied(
          permissions: List<String>,
          never: Boolean
        ) {
          if (permissionsDesXpopup != null) {
            permissionsDesXpopup!!.dismiss()
          }
          // never marks a permanent denial. Only then is the settings prompt offered, because the
          // system request can no longer ask.
          if (never) {
            XPopup.Builder(activity).asCustom(
              MessageXPopup(activity).apply {
                setMessageTitle("提示")
                setMessageContent(buildSettingsHint(permissions))
                setCancelContent("拒绝")
                setSubmitContent("设置")
                // 打开本应用的设置详情页
                setOnMessageClickListener {
                  // The package: URI names this app, so the settings screen opens on its own
                  // details page.
                  val packageURI = Uri.parse("package:" + activity.packageName)
                  val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI)
                  activity.startActivity(intent)
                }
              }
            ).show()
          }
        }
      })
  }

  private fun buildPermissionItems(
    context: Context,
    permissions: Permissions
  ): ArrayList<PermissionDesBean> {
    val list = ArrayList<PermissionDesBean>()
    val values = permissions.value
    for (permission in values.indices) {
      val size = values[permission]
      // Only permissions not yet granted get an item. A permission other than storage or camera
      // adds nothing.
      if (!PermissionUtils.isGranted(context, size)) {
        when (size) {
          "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" -> {
            // 读写存储只展示一条说明，放在最前面
            var isShow = false
            // Storage gets one item at index 0. For example, ungranted READ, WRITE and CAMERA give
            // READ inserted first, WRITE skipped because a storage item exists, then CAMERA
            // appended: [storage, camera].
            for (item in list) {
              if (item.permission.contains("android.permission.READ_EXTERNAL_STORAGE") || item.permission.contains(
                  "android.permission.WRITE_EXTERNAL_STORAGE"
                )
              ) {
                isShow = true
                break
              }
            }
            if (!isShow) {
              list.add(
                0,
                PermissionDesBean(
                  size,
                  "存储",
                  "用于存储拍摄处理后的图片或读取设备中的文档，进行扫描、提取文字、格式转换等相关功能",
                  me.charity.core.R.mipmap.ic_permission_save
                )
              )
            }
          }
          "android.permission.CAMERA" -> {
            list.add(
              PermissionDesBean(
                size,
                "相机",
                "需要使用相机拍摄文档",
                me.charity.core.R.mipmap.ic_permission_camera
              )
            )
          }
          else -> {}
        }
      }
    }
    return list
  }

  /**
   * Only the first denied permission picks the text. For example, [CAMERA, READ] gives the camera
   * hint. A null or empty list gives the generic hint.
   */
  private fun buildSettingsHint(list: List<String?>?): String {
    return if (list != null && list.isNotEmpty()) {
      when (list[0]) {
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" -> "请到设置-应用管理中打开存储权限"
        "android.permission.CAMERA" -> "请到设置-应用管理中打开相机权限"
        "android.permission.RECORD_AUDIO" -> "请到设置-应用管理中打开麦克风权限"
        else -> {
          "请到设置-应用管理中打开相关权限"
        }
      }
    } else {
      "请到设置-应用管理中打开相关权限"
    }
  }
}
