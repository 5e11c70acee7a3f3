/*
 * Shows two switches that read and write AppSettings flags directly. It blocks screenshots when
 * both the picture-enhance and the analytics settings are off.
 */
package com.elvivan.scan.mine

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.settings.AppSettings
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.scan.databinding.ActivityPureModeBinding
import me.charity.core.base.activity.BaseBindingActivity

@Route(path = "/app/mine/PureModeActivity")
class PureModeActivity : BaseBindingActivity<ActivityPureModeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 两项设置都未开启时禁止截屏
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setTitleName("广告设置")
        initView()
    }

    /**
     * 初始化视图和事件
     */
    fun initView() {
        binding.switchButtonNotice.isChecked = AppSettings.isDataSaver
        // Each toggle is written to AppSettings at once. The initial isChecked is set before the
        // listener is attached, so loading the stored value doesn't write it back.
        binding.switchButtonNotice.setOnCheckedChangeListener { view, isChecked ->
            AppSettings.isDataSaver = isChecked
        }
        binding.switchButtonAd.isChecked = AppSettings.isFlagTwentySix
        binding.switchButtonAd.setOnCheckedChangeListener { view, isChecked ->
            AppSettings.isFlagTwentySix = isChecked
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            else -> {
            }
        }
    }
}
