/*
 * Hosts one fragment from getContentFragment in the binding's frame container, without the
 * generated title bar, and closes on the finish view.
 */
package me.charity.core.base.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.charity.core.R
import me.charity.core.databinding.ActivityDefaultBinding

abstract class BaseDetaultActivity : BaseBindingActivity<ActivityDefaultBinding>() {
    override fun shouldShowTitleBar(): Boolean {
        // Inverting the base default of true means the binding root becomes the whole content
        // view.
        return  !super.shouldShowTitleBar()
    }

    abstract fun getContentFragment(): Fragment

    override fun onClick(v: View) {
        when(v.id){
            R.id.finish->{
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClickListeners(mBinding.finish)
        // After recreation FragmentManager restores the fragment itself, so adding only on first
        // creation avoids a duplicate.
        if (savedInstanceState == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.frame,getContentFragment())
            beginTransaction.show(getContentFragment())
            beginTransaction.commitAllowingStateLoss()
        }
    }


}
