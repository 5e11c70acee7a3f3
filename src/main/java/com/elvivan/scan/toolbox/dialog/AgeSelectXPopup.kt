/*
 * A bottom sheet that lets the user pick an age in ten-year steps and passes it to a callback set
 * by the caller when the start button is pressed. onCreate binds the layout, shows the starting
 * age, wires the close button, start button and seek bar, and defers the start button's pulse to a
 * later main-thread pass. Moving the seek bar updates the age field and its label. The start
 * button dismisses the popup and only then passes the current age to the listener.
 */
package com.elvivan.scan.toolbox.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.SeekBar

import com.elvivan.scan.R
import com.elvivan.scan.databinding.XpopupAgeSelectBinding
import com.lxj.xpopup.core.BottomPopupView

import app.common.util.ViewAnimUtil

class AgeSelectXPopup(context: Context) : BottomPopupView(context), SeekBar.OnSeekBarChangeListener {

    private var binding: XpopupAgeSelectBinding? = null
    private var animator: AnimatorSet? = null
    private var startChangeListener: ((age: Int) -> Unit)? = null
    /**
     * Starts at 10, which matches seek bar progress 0, and changes only through onProgressChanged.
     */
    private var age: Int = 10

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_age_select
    }

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupAgeSelectBinding.bind(popupImplView)
        binding.ageText.text = "${age}岁"
        binding.close.setOnClickListener(this::onCancelClick)
        binding.ageSeekBar.setOnSeekBarChangeListener(this)
        // The returned animator is kept so that onDismiss can cancel it.
        binding.startChange.post {
            startAnimation(binding)
        }
        binding.startChange.setOnClickListener(this::onStartClick)
        // Kept for onProgressChanged, whose null-safe calls skip the label update until this is
        // set.
        this.binding = binding
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onStartClick(view: View) {
        // dismissWith runs the block after dismissal finishes, so the listener gets the age once
        // the popup is gone.
        dismissWith {
            notifyStartChange()
        }
    }

    private fun notifyStartChange() {
        startChangeListener?.invoke(age)
    }

    private fun startAnimation(binding: XpopupAgeSelectBinding) {
        animator = ViewAnimUtil.startSlowPulse(binding.startChange)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the pulse, which would otherwise keep running after close. The listener stays: it
        // runs after this, and the popup is shown again.
        animator?.cancel()
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    // Each seek bar step is ten years, starting at 10
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, progress 0 gives 10 and progress 3 gives (3+1)*10 = 40. fromUser is
        // ignored, so changes made in code also update the age.
        age = (progress + 1) * 10
        binding?.ageText?.text = "${age}岁"
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
    }

    /**
     * Replaces any earlier listener. Passing null, or no argument, clears it, and then
     * notifyStartChange does nothing.
     */
    fun setOnStartChangeClickListener(listener: ((age: Int) -> Unit)? = null) {
        this.startChangeListener = listener
    }
}
