/*
 * Collects route path strings as compile-time constants so every place that registers or navigates
 * to a target uses one spelling. Each value begins with "/common/", may add a subgroup such as
 * reloading, mine or document, and ends in the target's class name. That last segment shows
 * whether the path points at an activity, a fragment or, in one case, a service implementation.
 * Because const val values are inlined into callers at compile time, editing a string here takes
 * effect only in modules recompiled against it.
 */
package app.routes

object RoutePaths {

    /**
     * Depth varies: this path sits under /common/reloading/effect while others sit directly under
     * /common, so paths cannot be rebuilt by joining one fixed prefix to a class name.
     */
    const val effectAvatar = "/common/reloading/effect/EffectAvatarFragment"
    const val setCallShowSuccess = "/common/reloading/SetCallShowSuccessActivity"
    const val setWallPagerSuccess = "/common/reloading/SetWallPagerSuccessActivity"
    const val equityCodeCenter = "/common/mine/EquityCodeCenterActivity"
    const val foldMergeRange = "/common/document/FoldMergeRangeActivity"
    const val webView = "/common/WebViewActivity"
    const val collectionEffectAvatarList = "/common/mine/CollectionEffectAvatarListFragment"
    const val helpAndService = "/common/mine/HelpAndServiceActivity"
    const val remakeCallShow = "/common/mine/RemakeCallShowActivity"
    const val collectionPictureFaceList = "/common/mine/CollectionPictureFaceListFragment"
    /**
     * String matching is case-sensitive, so the uppercase VIP in the value must be kept even
     * though the constant name spells it vip.
     */
    const val setCallShowVipRemind = "/common/reloading/SetCallShowVIPRemindActivity"
    const val documentSingleDetail = "/common/document/DocumentSingleDetailActivity"
    const val reloadingVideoMaking = "/common/reloading/ReloadingVideoMakingActivity"
    const val callShowManage = "/common/mine/CallShowManageActivity"
    const val myWallPagerPreview = "/common/mine/MyWallPagerPreviewActivity"
    const val documentChange = "/common/DocumentChangeActivity"
    const val reloadingList = "/common/reloading/ReloadingListFragment"
    const val documentOutFile = "/common/DocumentOutFileActivity"
    const val myCallShowPreview = "/common/mine/MyCallShowPreviewActivity"
    const val pictureSingingFragment = "/common/reloading/face/PictureSingingFragment"
    const val setWallPagerPay = "/common/reloading/SetWallPagerPayActivity"
    const val reloadingVideoMakeSuccess = "/common/reloading/ReloadingVideoMakeSuccessActivity"
    const val wallPagerManage = "/common/mine/WallPagerManageActivity"
    const val reloadingEffectMaking = "/common/reloading/ReloadingEffectMakingActivity"
    const val reloadingVideoSaveSuccess = "/common/reloading/ReloadingVideoSaveSuccessActivity"
    const val vipCenter = "/common/mine/VipCenterActivity"
    const val setWallPagerVipRemind = "/common/reloading/SetWallPagerVIPRemindActivity"
    const val documentSearch = "/common/document/DocumentSearchActivity"
    const val documentInner = "/common/document/DocumentInnerActivity"
    const val videoFace = "/common/reloading/face/VideoFaceFragment"
    const val pictureFace = "/common/reloading/face/PictureFaceFragment"
    const val vipCenterFirst = "/common/mine/VIPCenterFirstActivity"
    const val callShowMyReloadingList = "/common/mine/CallShowMyReloadingListFragment"
    const val reloadingPreview = "/common/reloading/ReloadingPreviewActivity"
    /**
     * The last segment here reads ActivityDocumentSelect, with the word Activity first, unlike
     * every other entry; copy the value as written rather than rebuilding it from the usual
     * pattern.
     */
    const val documentSelect = "/common/document/ActivityDocumentSelect"
    const val reloadingRecommendList = "/common/reloading/ReloadingRecommendListFragment"
    const val collectionPictureSingingList = "/common/mine/CollectionPictureSingingListFragment"
    const val setCallShowPreview = "/common/reloading/SetCallShowPreviewActivity"
    const val reloadingSpecialDetails = "/common/reloading/ReloadingSpecialDetailsActivity"
    const val documentResults = "/common/DocumentResultsActivity"
    const val reloadingPictureMakeSuccess = "/common/reloading/ReloadingPictureMakeSuccessActivity"
    const val copyMove = "/common/document/CopyMoveActivity"
    const val collectionVideoFaceList = "/common/mine/CollectionVideoFaceListFragment"
    const val setCallShowPermission = "/common/reloading/SetCallShowPermissionActivity"
    /**
     * Unlike every other entry, this value ends in a service implementation name,
     * FunctionServiceImpl, rather than an Activity or Fragment name.
     */
    const val functionService = "/common/FunctionServiceImpl"
    const val remakeWallPager = "/common/mine/RemakeWallPagerActivity"
    const val effectEntrance = "/common/reloading/EffectEntranceActivity"
    const val documentDetail = "/common/document/DocumentDetailActivity"
    const val reloadingEntrance = "/common/reloading/ReloadingEntranceActivity"
    const val myCollection = "/common/mine/MyCollectionActivity"

}
