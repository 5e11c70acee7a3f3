/*
 * A bottom sheet for picking a gender as an int, 1 from the boy button and 0 from the girl button,
 * which is passed to a callback set by the caller when start is pressed. onCreate binds the
 * layout, wires the close, choice and start buttons, posts the start button's pulse and marks the
 * default choice, 1, as selected. Each choice click sets the field and refreshes both buttons.
 * Start dismisses the popup and then hands the gender to the listener, and onDismiss cancels the
 * pulse.
 */
package com.elvivan.scan.toolbox.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.View

import com.elvivan.scan.R
import com.elvivan.scan.databinding.XpopupGenderSelectBinding
import com.lxj.xpopup.core.BottomPopupView

import app.common.util.ViewAnimUtil

class GenderSelectXPopup(context: Context) : BottomPopupView(context) {

    private var binding: XpopupGenderSelectBinding? = null
    private var animator: AnimatorSet? = null
    private var startChangeListener: ((gender: Int) -> Unit)? = null
    /**
     * 1 stands for the boy button and 0 for the girl button, and the click handlers only ever set
     * these two values.
     */
    private var gender: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_gender_select
    }

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupGenderSelectBinding.bind(popupImplView)
        binding.xpopupClose.setOnClickListener(this::onCancelClick)
        binding.becomeBoy.setOnClickListener(this::onMaleClick)
        binding.becomeGirl.setOnClickListener(this::onFemaleClick)
        binding.startChange.post {
            startAnimation(binding)
        }
        binding.startChange.setOnClickListener(this::onStartClick)
        // Must come before updateSelection, which reads binding through null-safe calls and would
        // otherwise mark neither button.
        this.binding = binding
        updateSelection()
    }

    private fun onMaleClick(view: View) {
        gender = 1
        updateSelection()
    }

    private fun onFemaleClick(view: View) {
        gender = 0
        updateSelection()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onStartClick(view: View) {
        // The listener runs only after the dismissal completes.
        dismissWith {
            notifyStartChange()
        }
    }

    private fun notifyStartChange() {
        startChangeListener?.invoke(gender)
    }

    /**
     * Exactly one button ends up selected. For example, gender 0 gives boy false and girl true.
     */
    private fun updateSelection() {
        binding?.becomeBoy?.isSelected = gender == 1
        binding?.becomeGirl?.isSelected = gender == 0
    }

    private fun startAnimation(binding: XpopupGenderSelectBinding) {
        animator = ViewAnimUtil.startSlowPulse(binding.startChange)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the pulse animation. The listener stays: it runs after this, and the popup is
        // shown again.
        animator?.cancel()
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * Replaces any earlier listener, and null clears it.
     */
    fun setOnStartChangeClickListener(listener: ((gender: Int) -> Unit)? = null) {
        this.startChangeListener = listener
    }
}
