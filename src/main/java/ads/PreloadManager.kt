/*
 * Collects preload requests for interstitial and feed ad units and sends them to the mediation
 * manager in one call. Each add method appends one request built from an empty AdSlot, a type code
 * and the caller's unit list. The preload method then submits the whole accumulated list together
 * with the count and width.
 */
package ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo

class PreloadManager {

    /**
     * Never cleared, so a second preload resubmits every request added so far, and calling an add
     * method twice adds a duplicate request.
     */
    private val preloadRequests = mutableListOf<IMediationPreloadRequestInfo>()

    // The first argument of MediationPreloadRequestInfo is the SDK's ad type code
    fun addInterstitialPreload(interstitialFullADSpaceList: MutableList<String>) {
        val adslot3 = AdSlot.Builder().build()
        preloadRequests.add(
            MediationPreloadRequestInfo(
                8,
                adslot3,
                interstitialFullADSpaceList
            )
        )
    }

    fun addHorizontalFeedPreload(horizontalFeedADSpaceList: MutableList<String>) {
        val adslot3 = AdSlot.Builder().build()
        preloadRequests.add(MediationPreloadRequestInfo(5, adslot3, horizontalFeedADSpaceList))
    }

    fun addVerticalFeedPreload(verticalFeedADSpaceList: MutableList<String>) {
        val adslot3 = AdSlot.Builder().build()
        // Uses the same type code as the horizontal list, so the two requests differ only in their
        // unit lists.
        preloadRequests.add(MediationPreloadRequestInfo(5, adslot3, verticalFeedADSpaceList))
    }


    fun preload(activity: Activity, count: Int, width: Int) {
        // If getMediationManager returns null, the safe call skips preloading without any error.
        TTAdSdk.getMediationManager()?.preload(
            activity,
            preloadRequests,
            count,
            width
        )
    }
}
