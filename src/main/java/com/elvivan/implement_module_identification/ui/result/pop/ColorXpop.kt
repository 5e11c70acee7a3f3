/*
 * A bottom popup that lists the background colours of the IdentBean it was built with and passes
 * user actions to a ColorListContract. Tapping a colour marks it selected and reports that BgColor
 * at once. The preview, share and save buttons each call one listener method. Share and save go
 * through @TraceAnnotation methods. The colour list is read only when onCreate binds the view.
 */
package com.elvivan.implement_module_identification.ui.result.pop

import android.content.Context
import aspect.TraceAnnotation
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.BgColor
import com.elvivan.implement_module_identification.bean.IdentBean
import com.elvivan.implement_module_identification.databinding.XpopLayoutColorBinding
import com.elvivan.implement_module_identification.ui.result.adapter.DetailColorAdapter
import com.lxj.xpopup.core.BottomPopupView

class ColorXpop(context: Context, mBean: IdentBean) : BottomPopupView(context) {
    private var binding: XpopLayoutColorBinding? = null
    private var listener: ColorListContract? = null

    interface ColorListContract {
        fun onDismiss()
        fun onColorSelected(bgColor: BgColor)

        fun onPreview()
        fun onWxShare()
        fun onSave()
    }

    /**
     * Selection is set before the callback, so the list already highlights the chosen colour when
     * the listener reacts.
     */
    private val mAdapter: DetailColorAdapter by lazy {
        DetailColorAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectedPosition(position)
                // getItem returns the entry at the tapped index of the list given in onCreate.
                listener?.onColorSelected(getItem(position))
            }
        }
    }

    /**
     * Kept nullable; a null bean or null bg_color gives setList a null list.
     */
    private var mBean: IdentBean? = mBean

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_layout_color
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopLayoutColorBinding.bind(popupImplView)

        binding?.apply {
            colorRecyclerView.adapter = mAdapter
            mAdapter.setList(mBean?.bg_color)

            // Preview calls the listener directly, so unlike share and save it has no @TraceAnnotation.
            clothesButton.setOnClickListener {
                listener?.onPreview()
            }
            shareButton.setOnClickListener {
                wxShare()
            }
            saveButton.setOnClickListener {
                save()
            }
        }
    }

    // Runs through the aspect bound to @TraceAnnotation
    @TraceAnnotation
    private fun wxShare() {
        listener?.onWxShare()
    }

    @TraceAnnotation
    private fun save() {
        listener?.onSave()
    }


    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Forwarded after the library's dismiss handling for every dismissal, whatever closed the
        // popup.
        listener?.onDismiss()
    }

    /** True once the popup has been shown, that is its view was bound. */
    fun haveUsed() = binding != null

    /**
     * Must be set before the user acts; earlier taps and dismissals are dropped.
     */
    fun setListener(listener: ColorListContract) {
        this.listener = listener
    }

}
