/*
 * Shows a preview face image beside a user face image, with a remove button that appears only
 * while a user image is set. Setting either property loads it into its image view. Tapping remove
 * first calls the registered callback, then clears the user image through the same setter, which
 * hides the button again.
 */
package com.elvivan.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import aspect.TraceAnnotation
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.LayoutMultipleFaceViewBinding
import app.route.ext.loadWebp

class MultipleFaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val binding: LayoutMultipleFaceViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent set to true makes the layout's views children of this
        // ConstraintLayout.
        binding = LayoutMultipleFaceViewBinding.inflate(inflater, this, true)
        // Only the remove button is registered, so onClick only receives taps from it.
        binding.removeFaceImage.setOnClickListener(this)
    }

    var previewFaceImage: Any? = null
        set(value) {
            field = value
            binding.previewFaceImage.loadWebp(field)
        }

    var userFaceImage: Any? = null
        set(value) {
            field = value
            binding.userFaceImage.loadWebp(field)
            // Null hides the remove button, and any other value shows it.
            binding.removeFaceImage.visibility = if (field == null) View.GONE else View.VISIBLE
        }
    private var removeUserImageClickListener: (() -> Unit)? = null

    fun setRemoveUserImageClickListener(listener: (() -> Unit)? = null) {
        removeUserImageClickListener = listener
    }

    @TraceAnnotation
    override fun onClick(v: View?) {
        if (v?.id == R.id.remove_face_image) {
            // The callback runs before the clear, so it can still read the old userFaceImage.
            removeUserImageClickListener?.invoke()
            userFaceImage = null
        }
    }

    fun setAddImageVisible(visible: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so hiding it does not shift the other
        // views.
        binding.addFaceImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun clearUserFace() {
        userFaceImage = null
    }
}
