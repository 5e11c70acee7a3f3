package phonelistener

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean

/**
 * Fills an ad row of the face-swap lists: loads one feed ad through the adapter's manager, keeps
 * it on the row's item (so the list can destroy it) and puts its rendered view into the row.
 */
object AdBinder {

    @JvmStatic
    fun bind(adManager: GMFeedADManager, item: ReloadingMultitypeBean, holder: BaseViewHolder, adapter: BaseQuickAdapter<*, *>) =
        load(adManager, holder, adapter, { item.nativeAd = it }, { item.nativeAd })

    @JvmStatic
    fun bindRecommend(adManager: GMFeedADManager, item: ReloadingRecommendMultitypeBean, holder: BaseViewHolder, adapter: BaseQuickAdapter<*, *>) =
        load(adManager, holder, adapter, { item.nativeAd = it }, { item.nativeAd })

    private fun load(
        adManager: GMFeedADManager,
        holder: BaseViewHolder,
        adapter: BaseQuickAdapter<*, *>,
        keep: (TTNativeAd) -> Unit,
        kept: () -> TTNativeAd?
    ) {
        val activity = adapter.context as? Activity ?: return
        val container = holder.itemView as ViewGroup
        adManager.setLoadCallback(object : GMFeedADManager.FeedLoadCallback {
            override fun onFeedAdLoad(ad: TTFeedAd) {
                keep(ad)
                adManager.renderAd(activity)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                kept()?.let { show(it, holder) }
            }
        })
        // Two columns: the ad takes half the screen width.
        adManager.loadFeedAd(activity, "YOUR_AD_SLOT_ID_3", container.resources.displayMetrics.widthPixels / 2)
    }

    /** Puts an ad's rendered view into the row, taking it out of the row that showed it before. */
    @JvmStatic
    fun show(ad: TTNativeAd, holder: BaseViewHolder) {
        val adView = ad.adView ?: return
        val container = holder.itemView as ViewGroup
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}
