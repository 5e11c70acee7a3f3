/*
 * A centered popup that loads a banner ad into its container while LoginGuard reports the user as
 * logged out. onCreate sets the binding, and loadAd depends on it, so calling loadAd before the
 * popup is created loads nothing.
 */
package com.elvivan.scan.toolbox.dialog

import app.route.ext.getDimenPixelSize

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.elvivan.scan.R
import com.elvivan.scan.databinding.XpopupMakingBinding
import com.lxj.xpopup.core.CenterPopupView

import app.login.LoginGuard

import app.ads.AdManager

class MakingXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupMakingBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_making
    }

    fun loadAd(activity: FragmentActivity) {
        // When this returns false, no ad request is made.
        if (LoginGuard.isLoggedOut()) {
            binding?.let {
                val lifecycle = activity.lifecycle
                val bannerView = it.adContainerView
                // The banner width is the dp_304 dimension converted to pixels for this activity.
                val adWidth = activity.getDimenPixelSize(me.charity.core.R.dimen.dp_304)
                // The activity's lifecycle is passed along with the activity and the container
                // view.
                AdManager.loadBannerAd(lifecycle, activity, bannerView, adWidth)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupMakingBinding.bind(popupImplView)
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }
}
