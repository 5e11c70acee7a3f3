/*
 * Defines string constants for in-app destinations. Each value is a slash-separated path: the
 * first segment names a group, such as /picedit or /measure, and the last segment is a class name.
 * The class holds only these fields and has no methods. Every field except one is a compile-time
 * constant, so javac copies its value into each class that reads it, and a changed value reaches
 * those classes only after they are recompiled.
 */
package app.navigation;

/**
 * ClassName: ActivityRoutes
 */
public class ActivityRoutes {

    /**
     * Nothing in this class checks that a value names an existing class. Each value is only a
     * literal string, so a typo in any segment is kept as written.
     */
    public static final String ocrPath = "/ocr/OCRActivity";
    public static final String minePath = "/app/mine/MineFragment";
    /**
     * Several paths share /app as their first segment and then split by a second segment such as
     * home, mine, entrance, toolbox or document. Fields with the same first segment are not
     * grouped together in this list.
     */
    public static final String homePath = "/app/home/HomeFragment";
    public static final String templatePath = "/app/home/TemplateFragment";
    /**
     * Many paths share the /picedit first segment, including the OCR editing and result screens
     * further down. Group membership comes only from that first segment, not from the field name.
     */
    public static final String picEditPath = "/picedit/PicEditActivity";
    public static final String toolBoxPath = "/app/toolbox/ToolBoxFragment";
    public static final String guidePath = "/app/entrance/GuideActivity";
    public static final String mainPath = "/app/entrance/MainActivity";
    public static final String loginPath = "/app/entrance/LoginActivity";
    public static final String sdkServicePath = "/torvavan/ICSTtGySdkService";
    public static final String serviceImPath = "/scanner/mine/ServiceIMActivity";
    public static final String toolNewPath = "/vest/ToolNewActivity";
    /**
     * The last segment ends in the digit 2, which is part of the string. A path without the digit
     * is a different value.
     */
    public static final String countResultPath = "/autocount/CountResultActivity2";
    public static final String rulerPath = "/measure/RulerActivity";
    public static final String splashPath = "/app/entrance/SplashActivity";
    public static final String webViewLovePath = "/app/entrance/WebViewLoveActivity";
    public static final String guidePagePicturePath = "/app/entrance/GuidePagePictureFragment";
    public static final String effectPictureVideoPath = "/scan/EffectPictureVideoActivity";
    public static final String toolsRemoveLogoPath = "/tools/ToolsRemoveLogoActivity";
    /**
     * The fragment path and the activity path below share the /commonex group but differ in their
     * last segment. They are two separate destinations, not aliases.
     */
    public static final String feedbackFragmentPath = "/commonex/FeedbackFragment";
    public static final String feedbackPath = "/commonex/FeedbackActivity";
    public static final String patchWorkPath = "/picedit/PatchWorkActivity";
    public static final String countDemoImagePath = "/scan/CountDemoImageActivity";
    public static final String picEditSinglePath = "/picedit/PicEditSingleActivity";
    public static final String identifyResultPath = "/identify/IdentifyResultActivity";
    /**
     * Holds the same string that picEditMutipleNewSecondPath starts with. Until that other field
     * is reassigned, the two values are equal.
     */
    public static final String picEditMutipleNewPath = "/picedit/PicEditMutipleNewActivity";
    public static final String countEditPath = "/autocount/CountEditActivity";
    public static final String levelPath = "/measure/LevelActivity";
    public static final String cameraMeasureResultPath = "/measure/CameraMeasureResultActivity";
    public static final String countModelListPath = "/autocount/CountModelListActivity";
    public static final String commonProblemPath = "/app/mine/CommonProblemActivity";
    public static final String moreSettingPath = "/app/mine/MoreSettingActivity";
    public static final String countSelectPath = "/commonex/CountSelectFragment";
    public static final String guidePageVideoPath = "/app/entrance/GuidePageVideoFragment";
    public static final String autoCountPath = "/autocount/AutoCountActivity";
    public static final String arPath = "/ar/ARActivity";
    public static final String toolsMd5Path = "/tools/ToolsMd5Activity";
    public static final String toolsLinkToTextPath = "/tools/ToolsLinkToTextActivity";
    public static final String agreementPath = "/app/entrance/AgreementActivity";
    public static final String operationPdfSearchPath = "/operation/OperationToPDFSearchActivity";
    public static final String picEditCountPath = "/autocount/PicEditCountActivity";
    public static final String cameraMeasureHeightPath = "/measure/CameraMeasureHeightActivity";
    public static final String areaPhotoPath = "/measure/AreaPhotoActivity";
    public static final String operationSearchPdfPath = "/operation/OperationSearchPdfActivity";
    public static final String ocrEditNewPath = "/picedit/OcrEditNewActivity";
    public static final String protractorPath = "/measure/ProtractorActivity";
    public static final String identifySelectPath = "/commonex/IdentifySelectFragment";
    public static final String toolsLinkToTextShowPath = "/tools/ToolsLinkToTextShowActivity";
    public static final String operationToPdfPath = "/operation/OperationToPDFActivity";
    public static final String singleEffectResultPath = "/scan/SingleEffectPictureMakeResultActivity";
    public static final String subscribeManagerPath = "/app/mine/SubscribeManagerActivity";
    /**
     * This is the only field in the class that is not final. Readers load it at run time instead
     * of having it inlined, and any code may reassign it. After a reassignment it no longer equals
     * picEditMutipleNewPath.
     */
    public static String picEditMutipleNewSecondPath = "/picedit/PicEditMutipleNewActivity";
    public static final String pureModePath = "/app/mine/PureModeActivity";
    public static final String documentPath = "/app/document/DocumentFragment";
    public static final String loginBindPath = "/app/entrance/LoginBindActivity";
    public static final String ocrDetailEditorPath = "/picedit/OcrDetailEditorActivity";
    public static final String retainPopPath = "/app/entrance/RetainPopActivity";
    public static final String operationGuidePath = "/operation/OperationGuideActivity";
    public static final String couponPopPath = "/app/entrance/CouponPopActivity";
    public static final String operationToExcelResultPath = "/operation/OperationToExcelResultActivity";
    public static final String identifyDetailPath = "/identify/IdentifyDetailActivity";
    public static final String areaPhotoResultPath = "/measure/AreaPhotoResultActivity";
    public static final String picEditNextStepPath = "/picedit/PicEditNextStepActivity";
    public static final String hotSplashPath = "/app/entrance/HotSplashActivity";
    public static final String picEditMutiplePath = "/picedit/PicEditMutipleActivity";
    public static final String ocrResultPath = "/picedit/OcrResultActivity";
    public static final String operationFromSystemPdfPath = "/operation/OperationFromSystemPdfActivity";
    public static final String operationToWordPath = "/operation/OperationToWordActivity";
}
