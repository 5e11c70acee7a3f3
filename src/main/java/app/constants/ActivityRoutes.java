/*
 * Holds page route paths as public static final String constants, with no methods and no state,
 * grouped by comment into entrance, common, picture editing, measurement, scanning, identify,
 * counting, tools, operation and settings pages. Every value is a slash path whose first segment
 * names a module group, such as /picedit or /measure, and whose last segment is a page name.
 * Callers read the fields directly. Because each field is a compile-time constant, Java inlines
 * its value into the calling code, so code that uses a changed path must be rebuilt.
 */
package app.constants;

/**
 * 页面路由常量类
 */
public class ActivityRoutes {

    /**
     * 主页面
     */
    public static final String mainActivity = "/app/entrance/MainActivity";

    /**
     * 文档主页面
     */
    public static final String documentFragment = "/app/document/DocumentFragment";

    /**
     * 我的 Fragment
     */
    public static final String mineFragment = "/app/mine/MineFragment";

    /**
     * 工具箱主页面
     */
    public static final String toolBoxFragment = "/app/toolbox/ToolBoxFragment";

    /**
     * 首页
     */
    public static final String homeFragment = "/app/home/HomeFragment";

    /**
     * 模板
     */
    public static final String templateFragment = "/app/home/TemplateFragment";

    /**
     * 登录
     */
    public static final String loginActivity = "/app/entrance/LoginActivity";

    /**
     *  登录绑定
     */
    public static final String loginBindActivity = "/app/entrance/LoginBindActivity";

    /**
     * 闪屏页
     */
    public static final String splashActivity = "/app/entrance/SplashActivity";

    /**
     * 热启动闪屏
     */
    public static final String hotSplashActivity = "/app/entrance/HotSplashActivity";

    /**
     * 启动指导页面
     */
    public static final String guideActivity = "/app/entrance/GuideActivity";

    /**
     * 指导页——视频 Fragment
     */
    public static final String guidePageVideoFragment =  "/app/entrance/GuidePageVideoFragment";

    /**
     * 指导页——图片 Fragment
     */
    public static final String guidePagePictureFragment = "/app/entrance/GuidePagePictureFragment";

    /**
     * 用户协议页面
     */
    public static final String agreementActivity = "/app/entrance/AgreementActivity";

    /**
     * WebView 页面
     */
    public static final String webViewLoveActivity = "/app/entrance/WebViewLoveActivity";





    /**
     * 意见反馈 Fragment
     */
    public static final String feedbackFragment = "/commonex/FeedbackFragment";

    /**
     * Shares the /commonex group with feedbackFragment above, so the feedback page has both a
     * fragment path and an activity path that differ only in their final segment.
     */
    public static final String feedbackActivity =  "/commonex/FeedbackActivity";

    /**
     * Under /commonex rather than /autocount. A route's group comes only from the first segment of
     * its path text, not from where the constant sits in this class or what it is called.
     */
    public static final String countSelectFragment = "/commonex/CountSelectFragment";



    /**
     *  创作 -- 图片编辑页面
     */
    public static final String picEditActivity = "/picedit/PicEditActivity";

    /**
     * 创作 -- 单张编辑页面
     */
    public static final String picEditSingleActivity = "/picedit/PicEditSingleActivity";

    /**
     * 创作 -- 多张编辑页面
     */
    public static final String picEditMultipleActivity = "/picedit/PicEditMutipleActivity";


    /**
     *  创作 -- 下一步编辑页面
     */
    public static final String picEditNextStepActivity = "/picedit/PicEditNextStepActivity";

    /**
     *  创作 -- OCR结果页面
     */
    public static final String ocrResultActivity = "/picedit/OcrResultActivity";

    /**
     * 创作 -- OCR详情编辑页面
     */
    public static final String ocrDetailEditorActivity = "/picedit/OcrDetailEditorActivity";

    /**
     * 创作 -- OCR编辑页面（新版本）
     */
    public static final String ocrEditNewActivity  = "/picedit/OcrEditNewActivity";

    /**
     *  创作 -- 拼图
     */
    public static final String patchWorkActivity = "/picedit/PatchWorkActivity";


    /**
     * AR 页面
     */
    public static final String arActivity = "/ar/ARActivity";

    /**
     * 测量 -- 面积测量拍照
     */
    public static final String areaPhotoActivity = "/measure/AreaPhotoActivity";

    /**
     * 测量 -- 面积测量图片结果
     */
    public static final String areaPhotoResultActivity = "/measure/AreaPhotoResultActivity";

    /**
     * OCR页面
     */
    public static final String ocrActivity = "/ocr/OCRActivity";

    /**
     * 测量 -- 角度测量界面
     */
    public static final String protractorActivity =  "/measure/ProtractorActivity";

    /**
     * 测量 -- 摄像头测量结果页面
     */
    public static final String cameraMeasureResultActivity = "/measure/CameraMeasureResultActivity";

    /**
     * 测量 -- 摄像头测量高度
     */
    public static final String cameraMeasureHeightActivity = "/measure/CameraMeasureHeightActivity";
    /**
     * 测量 -- 水平仪界面
     */
    public static final String levelActivity = "/measure/LevelActivity";

    /**
     * 测量 -- 尺子界面
     */
    public static final String rulerActivity =  "/measure/RulerActivity";



    /**
     * 扫描 -- 效果图视频
     */
    public static final String effectPictureVideoActivity = "/scan/EffectPictureVideoActivity";

    /**
     * 扫描 -- 单张效果图制作结果页面
     */
    public static final String singleEffectPictureMakeResultActivity = "/scan/SingleEffectPictureMakeResultActivity";

    /**
     * Grouped under /scan with the effect picture pages, not under /autocount with the other
     * counting pages. Code that sorts or filters routes by group must follow the path text here.
     */
    public static final String countDemoImageActivity =  "/scan/CountDemoImageActivity";

    /**
     * 识别 -- 识别详情
     */
    public static final String identifyDetailActivity = "/identify/IdentifyDetailActivity";

    /**
     * 识别 -- 识别结果页面
     */
    public static final String identifyResultActivity = "/identify/IdentifyResultActivity";

    /**
     * Declared among the identify pages, but its path starts with /commonex, the same group as
     * feedbackFragment, feedbackActivity and countSelectFragment.
     */
    public static final String identifySelectFragment = "/commonex/IdentifySelectFragment";

    /**
     * 统计 -- 统计页面
     */
    public static final String autoCountActivity =  "/autocount/AutoCountActivity";

    /**
     * Despite its picEdit prefix, this path is in the /autocount group, not /picedit. The constant
     * name and the path's group disagree, so a search by group prefix finds it only under
     * /autocount.
     */
    public static final String picEditCountActivity = "/autocount/PicEditCountActivity";

    /**
     * 统计 -- 统计编辑页面
     */
    public static final String countEditActivity = "/autocount/CountEditActivity";

    /**
     * 统计 -- 统计结果页面
     */
    public static final String countResultActivity2 = "/autocount/CountResultActivity2";

    /**
     * Another /autocount page. Together with autoCountActivity, picEditCountActivity,
     * countEditActivity and countResultActivity2, it makes five constants in that group.
     */
    public static final String countModelListActivity = "/autocount/CountModelListActivity";

    /**
     * 工具 -- 链接转文字
     */
    public static final String toolsLinkToTextActivity = "/tools/ToolsLinkToTextActivity";

    /**
     * 工具 -- 链接转文字结果页面
     */
    public static final String toolsLinkToTextShowActivity = "/tools/ToolsLinkToTextShowActivity";

    /**
     * 工具 -- MD5
     */
    public static final String toolsMd5Activity = "/tools/ToolsMd5Activity";

    /**
     * 工具 -- 去除Logo
     */
    public static final String toolsRemoveLogoActivity = "/tools/ToolsRemoveLogoActivity";

    /**
     * 操作 -- 指导页
     */
    public static final String operationGuideActivity = "/operation/OperationGuideActivity";

    /**
     * 操作 -- 转PDF
     */
    public static final String operationToPdfActivity = "/operation/OperationToPDFActivity";

    /**
     * 操作 -- 转PDF搜索
     */
    public static final String operationToPdfSearchActivity = "/operation/OperationToPDFSearchActivity";

    /**
     * 操作 -- 从系统选择PDF文件
     */
    public static final String operationFromSystemPdfActivity =  "/operation/OperationFromSystemPdfActivity";

    /**
     * 操作 -- PDF文件搜索
     */
    public static final String operationSearchPdfActivity = "/operation/OperationSearchPdfActivity";

    /**
     * 操作 -- 转Excel结果
     */
    public static final String operationToExcelResultActivity = "/operation/OperationToExcelResultActivity";

    /**
     * 操作 -- 转Word
     */
    public static final String operationToWordActivity = "/operation/OperationToWordActivity";



    /**
     * 设置 -- 订阅管理
     */
    public static final String subscribeManagerActivity = "/app/mine/SubscribeManagerActivity";

    /**
     * 纯净模式界面
     */
    public static final String pureModeActivity = "/app/mine/PureModeActivity";

    /**
     * 设置页面
     */
    public static final String moreSettingActivity = "/app/mine/MoreSettingActivity";

    /**
     * 常见问题页面
     */
    public static final String commonProblemActivity = "/app/mine/CommonProblemActivity";

    /**
     * 设置 -- 客服
     */
    public static final String serviceImActivity = "/scanner/mine/ServiceIMActivity";

}
