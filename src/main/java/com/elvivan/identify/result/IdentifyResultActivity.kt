/*
 * Shows a scanned photo under a shrinking cover bar with a percentage, then pages through the
 * identification records. With a FirstExperienceBean, the bar runs straight from 1 to 0 and the
 * bean's own JSON supplies the records. Otherwise the file goes to the presenter and the bar stops
 * partway. A result arriving through showResult then drives the bar from its current value to 0.
 * Only reaching 0 hides the loading layer and binds the records, and a null result closes the
 * screen.
 */
package com.elvivan.identify.result

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.identify.R
import com.elvivan.identify.databinding.ActivityIdentifyResultBinding
import com.elvivan.identify.result.adapter.ResultViewPager2Adapter
import com.elvivan.identify.result.adapter.TransAlphScaleFormer
import com.elvivan.module.common.bean.IdentifyResultBean
import com.elvivan.module.common.bean.IdentifyResultSonBean
import app.route.ext.setGoneIf
import app.settings.ViewPager2Helper
import imageloader.ImageLoader
import com.google.gson.reflect.TypeToken
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics
import java.io.File
import java.util.Random

@Keep
@Route(path = "/identify/IdentifyResultActivity")
class IdentifyResultActivity :
    Hilt_IdentifyResultActivity<ActivityIdentifyResultBinding, ResultContract.ResultView, IdentifyResultPresenter>(),
    ResultContract.ResultView {

    /**
     * Filled by the router; on the upload path it must be set, because showMessage forwards it
     * with !!.
     */
    @JvmField
    @Autowired(name = "route")
    var route: String? = null

    /**
     * When present, the bean's camera_image is displayed and its json supplies the records, so no
     * upload happens.
     */
    @JvmField
    @Autowired(name = "falseMake")
    var firstExperienceBean: FirstExperienceBean? = null

    @JvmField
    @Autowired(name = "filePath")
    var filePath: String? = null

    private var resultBean: IdentifyResultBean? = null
    /**
     * Fraction of screen width the cover spans, starting at 1; showResult reads it so the final
     * animation continues from where the bar stopped.
     */
    private var progress = 0.00f
    private val random: Random by lazy {
        Random()
    }
    /**
     * Built on first binding; takes its image from the bean when present, otherwise from filePath,
     * which must then be non-null.
     */
    private val adapter: ResultViewPager2Adapter by lazy {
        if (firstExperienceBean != null) {
            ResultViewPager2Adapter(this, firstExperienceBean!!.camera_image)
        } else {
            ResultViewPager2Adapter(this, filePath!!)
        }
    }
    private var animator: ValueAnimator? = null
    fun isAnimationEnabled() = false

    private fun initView() {
        setClickListeners(binding.imgClose)
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.img_close) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        if (firstExperienceBean != null) {
            showFakeMake()
            return
        }
        startIdentify()
    }

    private fun showFakeMake() {
        LogUtils.dTag("走的假制作", "======", firstExperienceBean?.camera_image, firstExperienceBean?.id)
        ImageLoader.with(this).load(firstExperienceBean?.camera_image).into(binding.imgCamera)
        // The duration is 2000 to 2999 ms, and because it ends at 0 the animation itself delivers
        // the result.
        val duration = random.nextInt(1000) + 2000.toLong()
        animateProgress(1f, 0f, duration)
    }

    /**
     * 当showFakeMake 结束时调用
     */
    private fun showFakeResult(json: String) {
        binding.layerLoading.setGoneIf(true)
        val beans: List<IdentifyResultSonBean> = GsonUtils.fromJson(
            json,
            object : TypeToken<List<IdentifyResultSonBean?>?>() {}.type
        )
        LogUtils.dTag("假制作", "成功", beans.size)
        bindResults(beans)
    }

    private fun startIdentify() {
        ImageLoader.with(this).load(filePath).into(binding.imgCamera)
        val duration = random.nextInt(5000) + 5000.toLong()
        // Stops at 0.10 plus nextInt(15) hundredths, so at most 0.24, leaving the text near 76% to
        // 90% until showResult takes over.
        animateProgress(1f, random.nextInt(15) / 100f + 0.1f, duration)

        presenter.shareFile(File(filePath))
    }

    private fun showResult2(bean: IdentifyResultBean?) {
        binding.layerLoading.setGoneIf(true)
        bean?.result?.let {
            bindResults(it)
        }
    }

    override fun showResult(bean: IdentifyResultBean?) {
        if (bean == null) {
            finish()
            return
        }
        resultBean = bean
        LogUtils.dTag("识别成功", "0000", progress)
        // Replaces the waiting animation with a 500 ms run to 0, whose last frame calls
        // showResult2.
        animateProgress(progress, 0f, 500)
    }

    private fun bindResults(records: List<IdentifyResultSonBean>) {
        // Expects at least one record, and only the first score decides. For example, 0.75 pages
        // every record, while 0.60 or below shows just the first, marked unsuccessful.
        records[0].let {
            LogUtils.dTag("识别成功", "3333", it.score)
            if (it.score > 0.60f) {
                adapter.appendBeans(records)
            } else {
                it.isSuccess = false
                adapter.addBean(records[0])
            }
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.viewpager2.apply {
            ViewPager2Helper.disableOverScroll(this)
            adapter = this@IdentifyResultActivity.adapter
            offscreenPageLimit = 5

            setPageTransformer(TransAlphScaleFormer())
        }
    }

    override fun showMessage(url: String) {
        presenter.saveImage(route!!, url)
    }

    private fun animateProgress(startValue: Float, endValue: Float, duration: Long) {
        LogUtils.dTag("识别成功","11111","------" + startValue)
        // Cancelling first leaves one listener writing progress, so the earlier partial animation
        // cannot overwrite the final one.
        animator?.cancel() // 取消正在运行的动画
        animator = ValueAnimator.ofFloat(startValue, endValue)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = duration
        animator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            progress = animatedValue
            // For example, on a 1080 px wide screen a value of 0.25 gives a 270 px cover and the
            // text 75%.
            val expectedWidth = (ScreenMetrics.getScreenWidth() * animatedValue)

            // 更新动画信息
            (binding.viewCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = expectedWidth.toInt()
            }.also {
                binding.viewCover.layoutParams = it
            }
            binding.txtLoading.text = "努力鉴定中 ${100 - (100 * animatedValue).toInt()}%"
            // This is reached only on the last frame of an animation ending at 0, so the partial
            // upload animation never binds results.
            if (endValue == 0f && animatedValue == endValue) {
                if (firstExperienceBean != null) {
                    showFakeResult(firstExperienceBean?.json!!)
                } else {
                    LogUtils.dTag("识别成功","2222","=====")
                    showResult2(resultBean)
                }
            }
        }
        animator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents later frames from resizing views or binding results once the screen is
        // destroyed.
        animator?.cancel()
    }
}
