/*
 * Shows one identification result. onCreate reads the serialized bean extra, fills the name and
 * image, and either shows the stored description or asks the presenter for one. The presenter
 * reports back through the view methods. updateStreamingText replaces the text piece by piece,
 * finishStreaming hands the shown text to showResponse, and refreshUI reveals the bottom bar.
 * Clicks on share and save go through onClick.
 */
package com.elvivan.identify.result.detail

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.elvivan.identify.R
import com.elvivan.identify.databinding.ActivityIdentifyDetailBinding
import com.elvivan.module.common.bean.IdentifyResultSonBean
import app.route.ext.setGoneIf
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent

/**
 * 识别结果详情：名称、图片和介绍。结果带有百科介绍时直接显示，否则向 AI 询问，逐段显示回答，
 * 回答完成后交回结果列表（事件 2）并上报统计。
 */
@Route(path = "/identify/IdentifyDetailActivity")
@AndroidEntryPoint
class IdentifyDetailActivity :
    Hilt_IdentifyDetailActivity<ActivityIdentifyDetailBinding, IdentifyDetailContract.View2, IdentifyDetailPresenter>(),
    IdentifyDetailContract.View2 {

    /**
     * Assigned in onCreate from the bean extra. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bean: IdentifyResultSonBean

    /**
     * Returns false so no title bar is shown on this screen.
     */
    override fun shouldShowTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as cast to a non-null type throws if the extra is missing or of another type.
        bean = intent.getSerializableExtra("bean") as IdentifyResultSonBean
        // The list screen's shared-element names.
        ViewCompat.setTransitionName(binding.img, "img")
        // imgCover gets the second shared-element name.
        ViewCompat.setTransitionName(binding.imgCover, "imgCover")
        binding.txtName.text = bean.name
        binding.txtNameEn.text = bean.name_en
        val imageUrl = bean.baike_info?.image_url
        // Falls back to the emptyImg extra when the result has no image URL, or an empty one.
        Glide.with(this).load(if (imageUrl.isNullOrEmpty()) intent.getStringExtra("emptyImg") else imageUrl).into(binding.img)
        setClickListeners(binding.imgShare, binding.txtSave)

        val description = bean.baike_info?.description
        // With no description, the bottom bar stays hidden until refreshUI and the animated cursor
        // shows while the presenter answers. The prompt is the fixed prefix plus the name; a null
        // name appends the text null.
        if (description.isNullOrEmpty()) {
            binding.constraintBottom.setGoneIf(true)
            binding.lottieCursor.setGoneIf(false)
            mPresenter.sendMessage("请介绍一下" + bean.name)
        } else {
            binding.lottieCursor.setGoneIf(true)
            binding.txtContent.text = description
        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call it off the main thread. Each call
     * replaces the whole text, not appending to it.
     */
    override fun updateStreamingText(text: String) = runOnUiThread {
        binding.txtContent.text = text
    }

    /**
     * Takes the text already on screen as the final answer, so a streamed reply ends through the
     * same steps as a whole one.
     */
    override fun finishStreaming() = showResponse(binding.txtContent.text.toString())

    /**
     * Hides the cursor, then posts the answer as event 2. Statistics get an empty string when the
     * name is null.
     */
    override fun showResponse(data: String) = runOnUiThread {
        binding.txtContent.text = data
        binding.lottieCursor.setGoneIf(true)
        postEventBus(MessageEvent(2, data))
        mPresenter.updateStatistics(bean.name ?: "", data)
    }

    /**
     * Reveals the bottom bar that onCreate hid while no description was available.
     */
    override fun refreshUI() = runOnUiThread {
        binding.constraintBottom.setGoneIf(false)
    }

    /**
     * Share sends the name, a newline and the shown text as plain text through a chooser with no
     * title. Save renders the whole scroll view to a JPEG and writes it to the album.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_share -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, bean.name + "\n" + binding.txtContent.text)
            }, null))
            R.id.txt_save -> {
                val saved = ImageUtils.save2Album(ImageUtils.view2Bitmap(binding.scrollView), Bitmap.CompressFormat.JPEG)
                // save2Album returns null when writing fails, so the message is chosen on that
                // result.
                showMessage(if (saved != null) "已保存到相册" else "保存失败")
            }
        }
    }
}
