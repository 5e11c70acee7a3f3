/*
 * Maps screen, fragment and service names to slash-separated route strings, grouped by comment
 * into module sections. Each constant is a compile-time string, so callers inline it and a changed
 * value only reaches code that is rebuilt. Every path starts with a slash and has at least two
 * segments, and all but PIC_EDIT_PAGE begin with /common.
 */
package app.route

/**
 * 路由表
 */
object RoutePaths {
    //==============common模块====================
    const val WEB_VIEW = "/common/WebViewActivity"
    /**
     * Values must stay unique, since two constants with the same string would point at the same
     * destination.
     */
    const val DOCUMENT_CHANGE = "/common/DocumentChangeActivity"
    const val DOCUMENT_OUT_FILE = "/common/DocumentOutFileActivity"
    const val DOCUMENT_RESULTS = "/common/DocumentResultsActivity"
    /**
     * Unlike its neighbours, this value ends in FunctionServiceImpl rather than an Activity or
     * Fragment name.
     */
    const val FUNCTION_SERVICE = "/common/FunctionServiceImpl"
    /**
     * From here the document screens sit one level deeper, under /common/document/.
     */
    const val DOCUMENT_DETAIL = "/common/document/DocumentDetailActivity"
    const val DOCUMENT_SINGLE_DETAIL = "/common/document/DocumentSingleDetailActivity"
    const val DOCUMENT_SELECT = "/common/document/ActivityDocumentSelect"
    const val FOLD_MERGE_RANGE = "/common/document/FoldMergeRangeActivity"
    const val DOCUMENT_INNER = "/common/document/DocumentInnerActivity"
    const val COPY_MOVE = "/common/document/CopyMoveActivity"
    const val DOCUMENT_SEARCH = "/common/document/DocumentSearchActivity"
    //==============picedit模块====================
    const val PIC_EDIT_PAGE = "/picedit/PicEditMutipleActivity"
    //==============reloading模块====================
    const val PICTURE_SINGING = "/common/reloading/face/PictureSingingFragment"
    /**
     * Though listed under the reloading section, these paths start with /common. Fragments and
     * activities share one scheme, and only the suffix of the last segment tells which kind a path
     * names.
     */
    const val PICTURE_FACE = "/common/reloading/face/PictureFaceFragment"
    const val VIDEO_FACE = "/common/reloading/face/VideoFaceFragment"
    const val RELOADING_ENTRANCE = "/common/reloading/ReloadingEntranceActivity"
    const val RELOADING_LIST = "/common/reloading/ReloadingListFragment"
    const val RELOADING_PREVIEW = "/common/reloading/ReloadingPreviewActivity"
    const val RELOADING_RECOMMEND_LIST = "/common/reloading/ReloadingRecommendListFragment"
    const val RELOADING_SPECIAL_DETAILS = "/common/reloading/ReloadingSpecialDetailsActivity"
    const val RELOADING_VIDEO_MAKING = "/common/reloading/ReloadingVideoMakingActivity"
    const val RELOADING_PICTURE_MAKE_SUCCESS = "/common/reloading/ReloadingPictureMakeSuccessActivity"
    const val RELOADING_VIDEO_MAKE_SUCCESS = "/common/reloading/ReloadingVideoMakeSuccessActivity"
    const val RELOADING_VIDEO_SAVE_SUCCESS = "/common/reloading/ReloadingVideoSaveSuccessActivity"
    const val RELOADING_EFFECT_MAKING = "/common/reloading/ReloadingEffectMakingActivity"
    const val EFFECT_ENTRANCE = "/common/reloading/EffectEntranceActivity"
    const val EFFECT_AVATAR = "/common/reloading/effect/EffectAvatarFragment"
    /**
     * The call-show and wallpaper pages share the /common/reloading/ prefix with the reloading
     * screens above.
     */
    const val SET_CALL_SHOW_PERMISSION = "/common/reloading/SetCallShowPermissionActivity"
    const val SET_CALL_SHOW_VIP_REMIND = "/common/reloading/SetCallShowVIPRemindActivity"
    const val SET_CALL_SHOW_PREVIEW = "/common/reloading/SetCallShowPreviewActivity"
    const val SET_CALL_SHOW_SUCCESS = "/common/reloading/SetCallShowSuccessActivity"
    const val SET_WALL_PAGER_PAY = "/common/reloading/SetWallPagerPayActivity"
    const val SET_WALL_PAGER_VIP_REMIND = "/common/reloading/SetWallPagerVIPRemindActivity"
    const val SET_WALL_PAGER_SUCCESS = "/common/reloading/SetWallPagerSuccessActivity"

    /**
     * These entries have no section comment; their paths sit under /common/mine/.
     */
    const val MY_COLLECTION = "/common/mine/MyCollectionActivity"
    const val COLLECTION_PICTURE_SINGING_LIST = "/common/mine/CollectionPictureSingingListFragment"
    const val COLLECTION_PICTURE_FACE_LIST = "/common/mine/CollectionPictureFaceListFragment"
    const val COLLECTION_VIDEO_FACE_LIST = "/common/mine/CollectionVideoFaceListFragment"
    const val COLLECTION_EFFECT_AVATAR_LIST = "/common/mine/CollectionEffectAvatarListFragment"
    const val MY_CALL_SHOW_PREVIEW = "/common/mine/MyCallShowPreviewActivity"
    const val MY_CALL_SHOW_RELOADING_LIST = "/common/mine/CallShowMyReloadingListFragment"
    const val REMAKE_CALL_SHOW = "/common/mine/RemakeCallShowActivity"
    const val WALL_PAGER_MANAGE = "/common/mine/WallPagerManageActivity"
    const val MY_WALL_PAGER_PREVIEW = "/common/mine/MyWallPagerPreviewActivity"
    const val REMAKE_WALL_PAGER = "/common/mine/RemakeWallPagerActivity"
    const val CALL_SHOW_MANAGE = "/common/mine/CallShowManageActivity"
    /**
     * VIP_CENTER_FIRST and VIP_CENTER are separate routes whose last segments differ in case as
     * well as in name (VIPCenterFirst and VipCenter), so copy them exactly.
     */
    const val VIP_CENTER_FIRST = "/common/mine/VIPCenterFirstActivity"
    const val VIP_CENTER = "/common/mine/VipCenterActivity"
    const val EQUITY_CODE_CENTER = "/common/mine/EquityCodeCenterActivity"
    const val HELP_AND_SERVICE = "/common/mine/HelpAndServiceActivity"
}
