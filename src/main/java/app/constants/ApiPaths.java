/*
 * Holds server interface paths as public static final String constants, with no methods and no
 * state. Most values are relative paths that start with /index/ and then a group segment such as
 * login, member, face or Statisticalquantity. advLogUrl and advLogUrlAlt are full https addresses
 * instead. Letter case in group segments varies, as in memberconfig and Memberconfig, and Java
 * compares strings by exact text. refundStatus and refundStatusQuery hold the same text,
 * /index/help/getRefundStatus, so changing one leaves the other as it was. Every field is a
 * compile-time constant that callers inline, so a changed path needs its callers rebuilt.
 */
package app.constants;

/**
 * 接口路由静态常量类
 */
public class ApiPaths {
    /**
     * 登陆接口
     */
    public static final String login = "/index/login/login";

    /**
     * 游客登陆
     */
    public static final String touristLogin = "/index/login/touristlogin";


    /**
     * 一键登陆
     */
    public static final String oneClickLogin = "/index/login/oneClickLogin";

    /**
     * 获取验证码
     */
    public static final String captchaV2 = "/index/login/get_captcha_v2";


    /**
     * 会员检测
     */
    public static final String checkMember = "/index/member/checkMember";

    /**
     *获取APP全局配置
     */
    public static final String appConfig = "/index/Preloadads/appConfig";

    /**
     *常见问题
     */
    public static final String getHelp = "/index/help/getHelp";


    /**
     *获取会员信息
     */
    public static final String getMember = "/index/member/getMember";


    /**
     *获取用户隐私协议
     */
    public static final String userPrivacyPolicy = "/index/article/getUserYsxy";

    /**
     *记录登录时间
     */
    public static final String logLoginTime = "/index/member/logLoginTime";

    /**
     *获取设备ID
     */
    public static final String getDeviceNo = "/index/login/getDeviceNo";

    /**
     *公共广告
     */
    public static final String advertisePublic = "/index/member/advertisePublic";


    /**
     * 获取会员文案
     */
    public static final String memberText = "/index/memberconfig/getMembertext";

    /**
     *获取会员图片
     */
    public static final String memberImg = "/index/memberconfig/getMemberimg";



    /**
     *会员挽留提醒
     */
    public static final String memberRetentionReminder = "/index/Memberconfig/memberRetentionReminder";

    /**
     *优惠挽留弹窗
     */
    public static final String discountRetentionPopup = "/index/memberconfig/discountRetentionPopup";

    /**
     *获取 Banner 列表
     */
    public static final String bannerList = "/index/member/bannerList";

    /**
     *广告日志上报
     */
   public static final String advLogUrl =  "https://event.service.example/action/index/Advlog/insertAdvLog";

   /**
     *广告日志上报（备用地址）
     */
    public static final String advLogUrlAlt = "https://events.service.example/index/Advlog/insertAdvLog";

    /**
     *文字回调
     */
    public static final String callbackText = "/index/face/callbacktext";

    /**
     *使用权益码
     */
    public static final String equityCode = "/index/member/uesEquityCode";


    /**
     *增加登陆次数
     */
    public static final String addLoginCount = "/index/memberconfig/addLoginCount";

    /**
     *通用手写体OCR
     */
    public static final String generalHandwritingOcr = "/index/face/GeneralHandwritingOCR";

    /**
     *评论列表
     */
    public static final String commentList = "/index/comment/getList";

    /**
     *获取模板列表
     */
    public static final String templateList = "/index/Statisticalquantity/templateList";


    /**
     *获取模板分类列表
     */
    public static final String templateCategorylList = "/index/Statisticalquantity/templateCategorylList";

    /**
     *获取创作进度
     */
    public static final String getPaintingProgress= "/index/Painting_make/getPaintingProgress";
    /**
     *提交创作模板任务
     */
    public static final String submitPaintingTemplate = "/index/Painting_make/submitPaintingTemplate";

    /**
     *模板示例列表
     */
    public static final String templateDemoList = "/index/template_demo/list";

    /**
     *照片转多段文字
     */
    public static final String photoTomanyText = "/index/face/photoTomanyText";


    /**
     *照片转文字
     */
    public static final String photoToText = "/index/face/photoToText";

    /**
     *权限检测
     */
    public static final String authorityCheck = "/index/Statisticalquantity/authority_check";

    /**
     *识别
     */
    public static final String identify = "/index/face/identify";

    /**
     *表格识别
     */
    public static final String tableIdentification = "/index/Statisticalquantity/tableIdentification";

    /**
     *更新识别记录
     */
    public static final String updateIdentify = "/index/Statisticalquantity/update_identify";

    /**
     *识别列表
     */
    public static final String identifyList = "/index/Statisticalquantity/get_identify_list";

    /**
     *TextIn 列表
     */
    public static final String textinList = "/index/Statisticalquantity/get_textin_list";

    /**
     *字符识别
     */
    public static final String characterRecognition = "/index/face/characterRecognition";

    /**
     *目标检测
     */
    public static final String objectDetectionApi = "/index/Statisticalquantity/objectDetectionApi";

    /**
     *ChatGPT 发送消息
     */
    public static final String chatgptSend = "/index/chatgpt/send";

    /**
     *提交专题任务
     */
    public static final String submitFaceTaskSpecial = "/index/face/submitFaceTaskSpecial";


    /**
     * 获取版本信息
     */
    public static final String checkVersion = "/index/version/checkVersion";

    /**
     * 获取退款状态
     */
    public static final String refundStatus = "/index/help/getRefundStatus";

    /**
     * 获取子订单信息
     */
    public static final String subOrderInfo = "/index/help/getSubOrderInfo";

    /**
     *统计列表
     */
    public static final String statisticalList = "/index/Statisticalquantity/statisticalList";

    /*
     *用户选择人脸
     */
    public static final String chooseFace = "/index/face/chooseFace";

    /**
     *获取指导页
     */
    public static final String guidePageList = "/index/guidepage/guidepageListNew";

    /**
     *获取首页弹窗
     */
    public static final String homePopup = "/index/Memberupgradenew/homePopup";

    /**
     *激活
     */
    public static final String activeLogin = "/index/login/active";


    /**
     *网易 OCR
     */
    public static final String wangyiOcr = "/index/wangyi/ocrapi";
    /**
     *人像清晰
     */
    public static final String peopleClear = "/index/face/peopleClear";

    /**
     *人像清晰（新）
     */
    public static final String newPeopleClear = "/index/face/new_peopleclear";

    /**
     *人像年龄
     */
    public static final String peopleAgeNew = "/index/face/peopleAgeNew";

    /**
     *人像性别
     */
    public static final String peopleSexNew = "/index/face/peopleSexNew";

    /**
     *支付宝升级支付
     */
    public static final String alipayUpgrade = "/index/Order/alipayupgrade";

    /**
     *微信升级支付
     */
    public static final String wxpayUpgrade = "/index/Order/wxpayupgrade";

    /**
     *支付宝支付（ldx）
     */
    public static final String alipayLdx = "/index/Order/alipayldx";

    /**
     *微信支付（ldx）
     */
    public static final String wxpayLdx = "/index/Order/wxpayldx";

    /**
     *收银台
     */
    public static final String cashierFirst = "/index/cashier/first";

    /**
     *检查是否已购买
     */
    public static final String checkPurchased = "/index/face/checkPurchased";

    /**
     *查询任务
     */
    public static final String queryFaceTask = "/index/face/queryFaceTask";

    /**
     *首页列表
     */
    public static final String  indexList = "/index/index/index_list";

    /**
     *获取商品使用协议
     */
    public static final String getGoodsUseAgreement = "/index/article/getGoodsUseAgreement";

    /**
     *音频转文字
     */
    public static final String audioToText = "/index/taiben/audioToText";

    /**
     *链接转文字
     */
    public static final String linkToText = "/index/taiben/linkToText";

    /**
     *TextIn 识别
     */
    public static final String textinMain = "/index/textin/main";

    /**
     *问题反馈接口
     */
    public static final String feedbackSave = "index/problem_feedback/save";

    /**
     *精选工具列表
     */
    public static final String toolFeaturedList = "/index/index/tool_featured_list";

    /**
     *全部工具列表
     */
    public static final String toolAllList = "/index/index/tool_all_list";

    /**
     *首页 Banner 列表
     */
    public static final String indexBannerList = "/index/index/index_banner_list";

    /**
     *推荐工具
     */
    public static final String toolRecommend = "/index/index/tool_recommend";
    /**
     *注销账号
     */
    public static final String cancelAccount = "/index/member/cancelAccount";

    /**
     *公用信息接口
     */
    public static final String commonInfo = "/index/index/get_common_info";

    /**
     *获取链接解析结果
     */
    public static final String getParsedLink = "/index/taiben/getParsedLink";

    /**
     *广告开关
     */
    public static final String qyAdvSwitch = "/index/face/qyAdvSwitch";

    /**
     *QPS 弹窗
     */
    public static final String qpsPopup = "/index/Index/qpsPopup";

    /**
     *隐私弹窗
     */
    public static final String popupPrivate = "/index/index/PopupPrivate";

    /**
     *视频预览页
     */
    public static final String faceVideoPreviewPage = "/index/face/faceVideoPreviewPage";

    /**
     *视频列表
     */
    public static final String faceVideoList = "/index/face/faceVideoList";

    /**
     *已购视频列表
     */
    public static final String purchasedVideoListSpecial = "/index/face/purchasedVideoListSpecial";

    /**
     *合集 Banner 列表
     */
    public static final String collectionBannerList = "/index/quavedex/collectionBannerList";

    /**
     *合集详情
     */
    public static final String collectionDetails = "/index/quavedex/collectionDetails";

    /**
     *视频预览接口
     */
    public static final String previewPageVideo = "/index/quavedex/previewPageVideoCt";

    /**
     *专题详情封面
     */
    public static final String specialDetailsCover = "/index/Quavedex/specialDetailsCover";
    /**
     *使用专题接口
     */
    public static final String specialInterface = "/index/quavedex/useSpecialInterface";

    /**
     * 旷视验证
     */
    public static final String getKuangshiVerify = "/index/face/getKuangshiVerify";

    /**
     * qingshan 接口
     */
    public static final String qingshanMain = "/index/qingshan/main";

    /**
     * qingshan 任务信息
     */
    public static final String qingshanTaskInfo = "/index/qingshan/get_task_info";

    /**
     *  获取图片结果
     */
    public static final String imageResult = "/index/face/get_image_reulst";

    /**
     *  图像检测
     */
    public static final String imageDetection = "/index/face/getImageDetectionnew";

    /**
     * Unlike most paths in this class, this one is a single segment directly under the root, with
     * no /index/ group in front of it.
     */
    public static final String vrVideo = "/get_vr_videoe";

    /**
     * In the /index/article group beside userPrivacyPolicy, getGoodsUseAgreement and getUserYhxy.
     * The four differ only in their last segment.
     */
    public static final String getGoodsSubAgreement = "/index/article/getGoodsSubAgreement";

    /**
     * Opens the /index/picture_ability group, which holds three paths: scanImage, removeMoire and
     * sjsxcc.
     */
    public static final String scanImage = "/index/picture_ability/scanImage";
    /**
     * Same /index/picture_ability group as scanImage; only the final segment changes.
     */
    public static final String removeMoire = "/index/picture_ability/removeMoire";
    /**
     * Unlike its neighbours, this path is in the /index/face group, the group that also holds
     * identify, peopleClear, checkPurchased and the other face paths. Its position among the
     * picture_ability constants does not change that.
     */
    public static final String pictureColor = "/index/face/pictureColorNew";
    /**
     * Third and last /index/picture_ability path in this class.
     */
    public static final String sjsxcc = "/index/picture_ability/sjsxcc";
    /**
     * Starts the lower-case /index/memberupgrade group, which holds collectionList, addCollection,
     * getPopupVideo, delCollection and previewPageVdAndTp. /index/memberupgradethree
     * (guideHighChannelPricing) and /index/Memberupgradenew (homePopup, userCoupon) are separate
     * groups with different segment text.
     */
    public static final String collectionList = "/index/memberupgrade/collectionListnew";
    /**
     * Pairs with delCollection below. Both use the /index/memberupgrade group and differ only in
     * the add or del segment that follows.
     */
    public static final String addCollection = "/index/memberupgrade/addCollection";
    /**
     * Also in the /index/memberupgrade group, with the same lower-case group segment as the
     * collection paths around it.
     */
    public static final String getPopupVideo = "/index/memberupgrade/getPopupVideo";
    /**
     * Counterpart of addCollection in the same /index/memberupgrade group.
     */
    public static final String delCollection = "/index/memberupgrade/delCollection";
    /**
     * Last of the memberupgrade paths. The separate previewPageVideo constant points to
     * /index/quavedex/previewPageVideoCt, so the two preview paths are in different groups.
     */
    public static final String previewPageVdAndTp = "/index/memberupgrade/previewPageVdAndTpnew";

    /**
     * 高渠道定价引导
     */
    public static final String guideHighChannelPricing = "/index/memberupgradethree/guideHighChannelPricing";

    /**
     * ARCore 统计
     */
    public static final String arcoreStatistics = "/index/Statisticalquantity/arcore";

    /**
     * 视频推荐列表
     */
    public static final String videoRecommendListNew = "/index/quavedex/videoRecommendListNew";

    /**
     * 保存封面和视频
     */
    public static final String saveFaceCoverAndVideo = "/index/face/saveFaceCoverAndVideo";

    /**
     * 获取分类列表
     */
    public static final String getCategoryList = "/index/quavedex/getCategoryList";

    /**
     * 获取视频列表
     */
    public static final String getVideoList = "/index/quavedex/getVideoList";

    /**
     * 专题预览页
     */
    public static final String quavedexPreviewPage = "/index/quavedex/previewPage";


    /**
     * 壁纸弹窗
     */
    public static final String wallpaperPopup = "/index/face/wallpaperPopup";

    /**
     * 获取用户协议
     */
    public static final String getUserYhxy = "/index/article/getUserYhxy";

    /**
     * Uses the /index/Memberupgradenew group with a capital M, the same group text as homePopup.
     */
    public static final String userCoupon = "/index/Memberupgradenew/getUserCoupon";
    /**
     * The only path in this class under the /index/goods group.
     */
    public static final String svipPackageAndPeriod = "/index/goods/getSVipPackageAndPeriodNew";

    /*
    检查是否已购买套餐
     */
    public static final String checkPurchasedPackage = "/index/face/checkPurchasedPackage";

    /**
     * 更新快捷方式
     */
    public static final String updateShortcuts = "/index/Member/updateShortcuts";

    /**
     * 获取快捷方式
     */
    public static final String getShortcuts = "/index/Member/getShortcuts";

    /**
     * 更新快捷方式用户状态
     */
    public static final String shortcutsUserStatus = "/index/Member/shortcutsUpUserStatus";

    /**
     * 微信支付
     */
    public static final String wxpayOrder = "/index/order/wxpay";

    /**
     * 支付宝支付
     */
    public static final String alipayOrder = "/index/order/alipay";

    /**
     * 退款状态查询
     */
    public static final String refundStatusQuery = "/index/help/getRefundStatus";
}
