/*
 * Shows an online customer service chat by embedding a Unicorn ServiceMessageFragment, and ARouter
 * can reach it at the registered path. onCreate may block screen capture, then styles the status
 * bar and title. It builds the fragment from a ConsultSource and places it in
 * fragment_container_view, and if no fragment is returned it tells the user and closes.
 */
package com.elvivan.module.common.mine

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityServiceImBinding
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment
import app.helper.AppConfig
import me.charity.core.base.activity.BaseBindingActivity
import toast.ToastUtils2

@Route(path = "/scanner/mine/ServiceIMActivity")
class ServiceIMActivity : BaseBindingActivity<ActivityServiceImBinding>() {
    private var messageFragment: ServiceMessageFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays, and it
        // applies only to users who are neither VIP nor in debug mode.
        if (!AppConfig.isVip() && !AppConfig.isDebugMode()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        setTitleName("在线客服")
        showServiceFragment()
    }

    private fun showServiceFragment() {
        val source = ConsultSource(null, "联系客服", null)
        source.groupTmpId = 482709491L
        messageFragment = Unicorn.newServiceFragment("在线客服", source, null)
        if (messageFragment == null) {
            ToastUtils2.showToast("暂时无法联系客服")
            finish()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        try {
            transaction.replace(R.id.fragment_container_view, messageFragment!!)
            // This commits even after state is saved, and any failure is only printed, which
            // leaves the container empty.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
