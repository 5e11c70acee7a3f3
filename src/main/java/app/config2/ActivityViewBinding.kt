/*
 * Inflates a binding through ViewBindingFactory and makes its root the Activity's content view;
 * reading binding before inflateActivity throws.
 */
package app.config2

import android.app.Activity
import androidx.viewbinding.ViewBinding

/**
 * 内部持有ViewBinding对象，并将其设置为Activity的contentView
 */
class ActivityViewBinding<VB : ViewBinding> : ViewBindingHost<VB> {
    override lateinit var binding: VB

    override fun Activity.inflateActivity() {
        val inflater = layoutInflater
        binding = ViewBindingFactory.inflateBinding(this, inflater)
        setContentView(binding.root)
    }
}
