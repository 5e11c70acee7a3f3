/*
 * Defines the server endpoints as string constants, with no methods or state. Nearly every value
 * is a relative path of the form /index/controller/action and carries no host. Two values are
 * complete HTTPS URLs, and one relative path sits outside /index. Every field is a compile-time
 * constant, so javac inlines its value into each reading class, and those classes must be rebuilt
 * after a change.
 */
package app.navigation;

/**
 * ClassName: ApiEndpoints
 */
public class ApiEndpoints {
    /**
     * Action segments are kept exactly as they stand. Suffixes such as Ct, new, New or Special are
     * part of the path, so previewPageApi and previewPageVideoApi are distinct endpoints.
     */
    public static final String previewPageVideoApi = "/index/quavedex/previewPageVideoCt";
    public static final String previewPageApi = "/index/quavedex/previewPage";
    public static final String videoListApi = "/index/quavedex/getVideoList";
    public static final String useSpecialInterfaceApi = "/index/quavedex/useSpecialInterface";
    public static final String goodsSubAgreementApi = "/index/article/getGoodsSubAgreement";
    public static final String goodsUseAgreementApi = "/index/article/getGoodsUseAgreement";
    public static final String userYsxyApi = "/index/article/getUserYsxy";
    public static final String userYhxyApi = "/index/article/getUserYhxy";
    public static final String checkPurchasedApi = "/index/face/checkPurchased";
    /**
     * Action segments mix snake_case and camelCase, even within one controller; for example,
     * check_agreement here sits beside getMember under member. Nothing converts between the two
     * styles.
     */
    public static final String checkAgreementApi = "/index/member/check_agreement";
    public static final String submitFaceTaskApi = "/index/face/submitFaceTaskSpecial";
    public static final String purchasedVideoListApi = "/index/face/purchasedVideoListSpecial";
    public static final String qingshanMainApi = "/index/qingshan/main";
    public static final String taskInfoApi = "/index/qingshan/get_task_info";
    public static final String queryFaceTaskApi = "/index/face/queryFaceTask";
    public static final String saveFaceCoverApi = "/index/face/saveFaceCoverAndVideo";
    public static final String previewPageVdAndTpApi = "/index/memberupgrade/previewPageVdAndTpnew";
    public static final String refundStatusApi = "/index/help/getRefundStatus";
    /**
     * Holds exactly the same string as refundStatusApi, so both names reach the same path. Editing
     * one literal leaves the other unchanged.
     */
    public static final String helpRefundStatusApi = "/index/help/getRefundStatus";
    public static final String cashierFirstApi = "/index/cashier/first";
    /**
     * Across the three alipay constants, and likewise the three wxpay ones, the plain variant uses
     * a lower-case order controller, while the upgrade and ldx variants use Order with a capital
     * letter.
     */
    public static final String alipayApi = "/index/order/alipay";
    public static final String alipayUpgradeApi = "/index/Order/alipayupgrade";
    public static final String alipayLdxApi = "/index/Order/alipayldx";
    public static final String wxpayApi = "/index/order/wxpay";
    public static final String wxpayUpgradeApi = "/index/Order/wxpayupgrade";
    public static final String wxpayLdxApi = "/index/Order/wxpayldx";
    public static final String faceVideoPreviewApi = "/index/face/faceVideoPreviewPage";
    public static final String bannerListApi = "/index/member/bannerList";
    public static final String collectionBannerListApi = "/index/quavedex/collectionBannerList";
    public static final String faceVideoListApi = "/index/face/faceVideoList";
    public static final String addLoginCountApi = "/index/memberconfig/addLoginCount";
    public static final String indexListApi = "/index/index/index_list";
    public static final String sVipPackageApi = "/index/goods/getSVipPackageAndPeriodNew";
    public static final String checkPurchasedPackageApi = "/index/face/checkPurchasedPackage";
    public static final String collectionDetailsApi = "/index/quavedex/collectionDetails";
    public static final String addCollectionApi = "/index/memberupgrade/addCollection";
    public static final String delCollectionApi = "/index/memberupgrade/delCollection";
    public static final String collectionListApi = "/index/memberupgrade/collectionListnew";
    public static final String helpApi = "/index/help/getHelp";
    public static final String discountRetentionPopupApi = "/index/memberconfig/discountRetentionPopup";
    public static final String videoRecommendListApi = "/index/quavedex/videoRecommendListNew";
    public static final String guideHighChannelPricingApi = "/index/memberupgradethree/guideHighChannelPricing";
    /**
     * Mixed-case controller segments such as "Memberupgradenew", "Quavedex" and
     * "Statisticalquantity" are distinct path strings from their lower-case forms.
     */
    public static final String userCouponApi = "/index/Memberupgradenew/getUserCoupon";
    public static final String specialDetailsCoverApi = "/index/Quavedex/specialDetailsCover";
    public static final String homePopupApi = "/index/Memberupgradenew/homePopup";
    public static final String advertisePublicApi = "/index/member/advertisePublic";
    public static final String popupVideoApi = "/index/memberupgrade/getPopupVideo";
    public static final String subOrderInfoApi = "/index/help/getSubOrderInfo";
    public static final String featuredToolListApi = "/index/index/tool_featured_list";
    public static final String toolAllListApi = "/index/index/tool_all_list";
    public static final String ocrApi = "/index/wangyi/ocrapi";
    public static final String templateListApi = "/index/Statisticalquantity/templateList";
    public static final String statisticalListApi = "/index/Statisticalquantity/statisticalList";
    /**
     * This is the only relative path here without the /index prefix. Its single segment,
     * get_vr_videoe, is used as written.
     */
    public static final String vrVideoApi = "/get_vr_videoe";
    public static final String peopleSexApi = "/index/face/peopleSexNew";
    public static final String peopleAgeApi = "/index/face/peopleAgeNew";
    public static final String identifyApi = "/index/face/identify";
    public static final String pictureColorNewApi = "/index/face/pictureColorNew";
    public static final String characterRecognitionApi = "/index/face/characterRecognition";
    public static final String advSwitchApi = "/index/face/qyAdvSwitch";
    public static final String textinMainApi = "/index/textin/main";
    public static final String appConfigApi = "/index/Preloadads/appConfig";
    public static final String commonInfoApi = "/index/index/get_common_info";
    public static final String popupPrivateApi = "/index/index/PopupPrivate";
    public static final String captchaApi = "/index/login/get_captcha_v2";
    public static final String loginApi = "/index/login/login";
    /**
     * The field name starts with a capital letter, unlike its neighbours. Any reference must use
     * that exact spelling.
     */
    public static final String TouristLoginApi = "/index/login/touristlogin";
    public static final String identifyListApi = "/index/Statisticalquantity/get_identify_list";
    public static final String activeApi = "/index/login/active";
    public static final String memberImgApi = "/index/memberconfig/getMemberimg";
    public static final String categoryListApi = "/index/quavedex/getCategoryList";
    public static final String memberApi = "/index/member/getMember";
    public static final String checkMemberApi = "/index/member/checkMember";
    public static final String checkVersionApi = "/index/version/checkVersion";
    public static final String imageDetectionApi = "/index/face/getImageDetectionnew";
    /**
     * This field, updateShortcutsApi and shortcutsUserStatusApi use the controller Member with a
     * capital M. memberApi and checkMemberApi use member in lower case.
     */
    public static final String shortcutsApi = "/index/Member/getShortcuts";
    public static final String updateShortcutsApi = "/index/Member/updateShortcuts";
    public static final String photoToManyTextApi = "/index/face/photoTomanyText";
    public static final String photoToTextApi = "/index/face/photoToText";
    public static final String linkToTextApi = "/index/taiben/linkToText";
    public static final String audioToTextApi = "/index/taiben/audioToText";
    public static final String parsedLinkApi = "/index/taiben/getParsedLink";
    public static final String faceCallbackTextApi = "/index/face/callbacktext";
    /**
     * The controller segment Painting_make combines a capital letter and an underscore. Both
     * painting endpoints share that exact form.
     */
    public static final String submitPaintingTemplateApi = "/index/Painting_make/submitPaintingTemplate";
    public static final String paintingProgressApi = "/index/Painting_make/getPaintingProgress";
    public static final String authorityCheckApi = "/index/Statisticalquantity/authority_check";
    public static final String logLoginTimeApi = "/index/member/logLoginTime";
    public static final String memberTextApi = "/index/memberconfig/getMembertext";
    public static final String textinListApi = "/index/Statisticalquantity/get_textin_list";
    public static final String deviceNoApi = "/index/login/getDeviceNo";
    /**
     * Unlike every other relative path in the class, this value has no leading slash. If a base
     * address ending in a host name is joined to it by plain concatenation, index lands directly
     * after the host with no separator.
     */
    public static final String problemFeedbackSaveApi = "index/problem_feedback/save";
    public static final String indexBannerListApi = "/index/index/index_banner_list";
    public static final String shortcutsUserStatusApi = "/index/Member/shortcutsUpUserStatus";
    /**
     * This constant and the next carry their own scheme and host, so they do not depend on any
     * base address. Both end in Advlog/insertAdvLog, but the first also has an extra action
     * segment before index.
     */
    public static final String insertAdvLogApi = "https://event.backend.example/action/index/Advlog/insertAdvLog";
    public static final String insertAdvLogAltApi = "https://event-alt.backend.example/index/Advlog/insertAdvLog";
    public static final String arcoreApi = "/index/Statisticalquantity/arcore";
    public static final String commentListApi = "/index/comment/getList";
    public static final String handwritingOcrApi = "/index/face/GeneralHandwritingOCR";
    public static final String memberRetentionApi = "/index/Memberconfig/memberRetentionReminder";
    public static final String cancelAccountApi = "/index/member/cancelAccount";
    public static final String wallpaperPopupApi = "/index/face/wallpaperPopup";
    public static final String kuangshiVerifyApi = "/index/face/getKuangshiVerify";
    public static final String oneClickLoginApi = "/index/login/oneClickLogin";
    public static final String chatgptSendApi = "/index/chatgpt/send";
    public static final String tableIdentificationApi = "/index/Statisticalquantity/tableIdentification";
    public static final String updateIdentifyApi = "/index/Statisticalquantity/update_identify";
    public static final String toolRecommendApi = "/index/index/tool_recommend";
    public static final String sjsxccApi = "/index/picture_ability/sjsxcc";
    public static final String equityCodeApi = "/index/member/uesEquityCode";

    public static final String guidepageListApi = "/index/guidepage/guidepageListNew";

    public static final String peopleClearApi = "/index/face/peopleClear";
    /**
     * Although this value resembles peopleClearApi, it is a separate action. The two differ in
     * case and underscores (new_peopleclear versus peopleClear), not only by a prefix.
     */
    public static final String newPeopleClearApi = "/index/face/new_peopleclear";
    public static final String uploadTextApi = "/index/face/upload_text";
    public static final String chooseFaceApi = "/index/face/chooseFace";
    public static final String qpsPopupApi = "/index/Index/qpsPopup";
    /**
     * The action segment must be kept letter for letter as get_image_reulst. No other field holds
     * a near spelling of it.
     */
    public static final String imageResultApi = "/index/face/get_image_reulst";
    public static final String freeNumberApi = "/index/textin/get_free_number";
    public static final String objectDetectionApi = "/index/Statisticalquantity/objectDetectionApi";
    public static final String removeMoireApi = "/index/picture_ability/removeMoire";
    public static final String scanImageApi = "/index/picture_ability/scanImage";
    /**
     * Like templateListApi and several other endpoints, this one uses the Statisticalquantity
     * controller with a capital S. Its action segment is copied exactly as written.
     */
    public static final String templateCategoryListApi = "/index/Statisticalquantity/templateCategorylList";
    public static final String templateDemoListApi = "/index/template_demo/list";
}
