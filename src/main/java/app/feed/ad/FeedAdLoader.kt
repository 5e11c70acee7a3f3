/*
 * Loads one feed ad per adapter row through a GMFeedADManager and puts its rendered view into the
 * row's ItemAdBinding layout. Each bind method installs a listener on the manager and then calls
 * loadAd. When onFeedAdLoad fires, the ad is stored on the row bean and read back. It then gets a
 * render listener, and a dislike callback if it offers dislike info, before being rendered. The
 * render listener moves the ad view into the row layout, and a chosen dislike empties that layout
 * and hands the bean to the adapter. The recommend and multitype paths match apart from their bean
 * and adapter types.
 */
package app.feed.ad

import app.shared.image.getContextDimensionPixelSize
import app.shared.image.removeFromParent
import app.viewbinding.viewBinding

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.databinding.ItemAdBinding

object FeedAdLoader {

    @JvmStatic
    fun bindRecommendAd(
        mGMFeedADManager: GMFeedADManager,
        item: ReloadingRecommendMultitypeBean,
        holder: BaseViewHolder,
        adapter: BaseQuickAdapter<ReloadingRecommendMultitypeBean, *>
    ) {
        // The listener is set before loadAd, so it is already in place when the load result is
        // delivered.
        mGMFeedADManager.setFeedAdListener(object : GMFeedADManager.FeedADListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {}

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                super.onRenderFail(view, msg, code)
            }

            override fun onAdShow() {
                super.onAdShow()
            }

            override fun onAdClick() {
                super.onAdClick()
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

            override fun onFeedAdLoad(ad: TTFeedAd) {
                // The ad is kept on the bean and then read back, so a null from getNativeAd ends
                // the block without rendering anything.
                item.setNativeAd(ad)
                // The binding is built on this holder's view and passed to both listeners, so they
                // only change this row's layout.
                holder.viewBinding(ItemAdBinding::bind).run {
                    val data = item.getNativeAd() ?: return@run
                    data.setExpressRenderListener(RecommendRenderListener(data, this))
                    // The dislike callback is attached only when the ad reports dislike info;
                    // otherwise no dislike handling is set for this ad.
                    if (data.getDislikeInfo() != null) {
                        data.setDislikeCallback(ActivityUtils.getTopActivity()
                            , RecommendDislikeCallback(
                                this@run,
                                adapter, item
                            )
                        )
                    }
                    // Rendering starts last, after the listeners above are attached, so its
                    // outcome reaches them.
                    data.render()
                }
            }
        })
        // The size argument is the dp_170 dimension resolved in pixels against the top activity,
        // which is also the load context.
        mGMFeedADManager.loadAd(ActivityUtils.getTopActivity(), "YOUR_FEED_AD_UNIT_ID", getContextDimensionPixelSize(ActivityUtils.getTopActivity(), me.charity.core.R.dimen.dp_170))
    }

    /**
     * Same flow as bindRecommendAd, for ReloadingMultitypeBean rows, using the Multitype listener
     * and callback classes.
     */
    @JvmStatic
    fun bindMultitypeAd(
        mGMFeedADManager: GMFeedADManager,
        item: ReloadingMultitypeBean,
        holder: BaseViewHolder,
        adapter: BaseQuickAdapter<ReloadingMultitypeBean, *>
    ) {
        mGMFeedADManager.setFeedAdListener(object : GMFeedADManager.FeedADListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {}

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                super.onRenderFail(view, msg, code)
            }

            override fun onAdShow() {
                super.onAdShow()
            }

            override fun onAdClick() {
                super.onAdClick()
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

            override fun onFeedAdLoad(ad: TTFeedAd) {
                item.setNativeAd(ad)
                holder.viewBinding(ItemAdBinding::bind).run {
                    val data = item.getNativeAd() ?: return@run
                    data.setExpressRenderListener(MultitypeRenderListener(data, this))
                    if (data.getDislikeInfo() != null) {
                        data.setDislikeCallback(ActivityUtils.getTopActivity()
                            , MultitypeDislikeCallback(
                                this@run,
                                adapter, item
                            )
                        )
                    }
                    data.render()
                }
            }
        })
        mGMFeedADManager.loadAd(ActivityUtils.getTopActivity(), "YOUR_FEED_AD_UNIT_ID", getContextDimensionPixelSize(ActivityUtils.getTopActivity(), me.charity.core.R.dimen.dp_170))
    }

    /**
     * On render success, detaches the ad view from any earlier parent and makes it the only child
     * of the row layout; without the detach, addView would throw if the view still had a parent.
     */
    class RecommendRenderListener(
        private val ad: TTNativeAd,
        private val binding: ItemAdBinding
    ) : TTNativeAd.ExpressRenderListener {
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            ad.getAdView().removeFromParent()
            binding.layout.removeAllViews()
            binding.layout.addView(ad.getAdView())
        }
    }

    class RecommendDislikeCallback(
        private val binding: ItemAdBinding,
        private val adapter: BaseQuickAdapter<ReloadingRecommendMultitypeBean, *>,
        private val bean: ReloadingRecommendMultitypeBean
    ) : TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {}

        /**
         * Clears the row layout and passes the bean to adapter.Ii1i1lIil1; position, value and
         * enforce are ignored.
         */
        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            binding.layout.removeAllViews()
            adapter.Ii1i1lIil1(bean)
        }

        override fun onCancel() {}
    }

    /**
     * Behaves like RecommendRenderListener, for multitype rows.
     */
    class MultitypeRenderListener(
        private val ad: TTNativeAd,
        private val binding: ItemAdBinding
    ) : TTNativeAd.ExpressRenderListener {
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            ad.getAdView().removeFromParent()
            binding.layout.removeAllViews()
            binding.layout.addView(ad.getAdView())
        }
    }

    class MultitypeDislikeCallback(
        private val binding: ItemAdBinding,
        private val adapter: BaseQuickAdapter<ReloadingMultitypeBean, *>,
        private val bean: ReloadingMultitypeBean
    ) : TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {}

        /**
         * Behaves like RecommendDislikeCallback.onSelected, for the multitype adapter and bean.
         */
        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            binding.layout.removeAllViews()
            adapter.Ii1i1lIil1(bean)
        }

        override fun onCancel() {}
    }
}
