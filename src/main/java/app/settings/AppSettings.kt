package app.settings

import app.helper.AppConfig
import app.helper.VipUtils
import app.network.HeaderStore
import app.storage.MmkvKvStore
import app.storage.mmkvBool
import app.storage.mmkvInt
import app.storage.mmkvLong
import app.storage.mmkvString
import com.blankj.utilcode.util.TimeUtils
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.google.gson.Gson

/**
 * The app's persisted state: the signed-in user, the server's switch and common-info answers, the
 * caches the screens show before their requests return, and the once-only guide flags.
 * Several names stand for one stored value where the screens read a value under one name and
 * write it under another; such names share a key. Membership comes only from the user the server
 * returns: nothing here turns a user into a member.
 */
object AppSettings : MmkvKvStore("AppSettings") {
    private val gson = Gson()

    // ==================== account ====================

    internal var loggedIn by mmkvBool(false)
    private var userJson by mmkvString()

    internal val user: UserInfoBean?
        get() = userJson.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, UserInfoBean::class.java) }

    /** Stores the user the server answered with, and its token for the request headers; false clears both. */
    @JvmStatic
    fun loginStateProp(isLogin: Boolean, userInfoBean: UserInfoBean?) {
        loggedIn = isLogin && userInfoBean != null
        userJson = if (loggedIn) gson.toJson(userInfoBean) else ""
        HeaderStore.userToken = if (loggedIn) userInfoBean!!.token.orEmpty() else ""
    }

    /** Keeps the stored user's membership in step with a paid order the pay SDK reported. */
    internal fun setMember(member: Boolean) {
        val current = user ?: return
        current.isMember = if (member) 1 else 0
        userJson = gson.toJson(current)
    }

    /** A member is a signed-in user whose account the server marks as member. */
    @JvmStatic
    val isVip: Boolean
        get() = loggedIn && user?.isMember == 1

    @JvmStatic fun isVipActive() = isVip
    @JvmStatic fun isOfflineFirst() = isVip
    @JvmStatic fun isFirstLaunch2() = isVip
    @JvmStatic fun isNotLogin() = !loggedIn || user?.is_tourist == 1
    @JvmStatic fun isActive() = user?.is_tourist == 1
    @JvmStatic fun isVibrateEnabled() = user?.recall_member == 1
    @JvmStatic fun isAutoPlay() = user?.share_member == 1
    @JvmStatic fun getTimeValue() = user?.id ?: 0L
    @JvmStatic fun getCdnHost() = user?.mobile.orEmpty()
    @JvmStatic fun getLastError() = user?.avatar.orEmpty()
    @JvmStatic fun getMemberVideo() = user?.nickname.orEmpty()
    @JvmStatic fun getUserNickname() = user?.register_time.orEmpty()
    @JvmStatic fun getLanguageTag() = user?.channel.orEmpty()
    @JvmStatic fun getTemplateUrl() = user?.start_date.orEmpty()
    @JvmStatic fun getChannelName() = user?.register_time.orEmpty()

    /** The profile the mine tab last showed, as JSON. */
    @JvmStatic var cachePath by mmkvString(key = "userJson")
    @JvmStatic var serverUrl by mmkvString(key = "userJson")

    /** The push alias: the user's id. */
    @JvmStatic var alias by mmkvLong()

    /** The device number the server hands out, sent as tourist_device; also a request header. */
    @JvmStatic fun getUserAvatar2() = HeaderStore.deviceNO
    @JvmStatic fun setUserNote2(value: String) { HeaderStore.deviceNO = value }

    /** The phone number last typed on the login page. */
    private var lastMobile by mmkvString()
    @JvmStatic fun getNotificationTitle2() = lastMobile
    @JvmStatic fun setNotificationTitle(value: String) { lastMobile = value }

    /** The privacy agreement: accepted on the splash, withdrawn in the settings. */
    internal var privacyAgreed by mmkvBool(false)
    /** Signed in (a tourist too): the splash and the file-open entry skip the login then. */
    @JvmStatic fun isFaceOn() = loggedIn
    @JvmStatic fun setDarkModeEnabled(value: Boolean) { privacyAgreed = value }
    @JvmStatic fun setCrashReportEnabled(value: Boolean) { privacyAgreed = value }

    /** Activation is reported once. */
    private var activated by mmkvBool(false)
    @JvmStatic fun isAutoUpdateEnabled() = activated
    @JvmStatic fun setOpenScreen(value: Boolean) { activated = value }

    @JvmStatic var downloadWifiOnly by mmkvBool(false)

    /** Splash: whether this channel loads the ad before the privacy dialog, and the ad id after a click. */
    @JvmStatic fun isBetaChannelEnabled() = kv.decodeBool("adBeforePrivacy", false)
    @JvmStatic fun isDarkMode() = kv.decodeBool("altSplashAd", false)

    // ==================== switch config ====================

    private var retryLimit by mmkvInt(3)
    private var pictureEnhance by mmkvInt()
    private var pictureSecurity by mmkvInt()
    private var splashAd by mmkvInt()
    private var hotSplash by mmkvInt()
    private var firstCashier by mmkvInt(1)
    private var loginWay by mmkvInt()
    private var touristBindMethod by mmkvInt()
    private var oneKeyLogin by mmkvInt()
    private var recallWatchAd by mmkvInt()
    private var shareWatchAd by mmkvInt()
    private var homeTop by mmkvInt(1)
    private var couponGuide by mmkvString()

    /** Applies the server's switches; null (the request failed) applies the defaults. */
    @JvmStatic
    fun applySwitchConfig(bean: SwitchConfigBean?) {
        val config = bean ?: SwitchConfigBean()
        retryLimit = config.retry_count
        pictureEnhance = config.picture_enhance
        pictureSecurity = config.picture_security
        splashAd = config.openscreen
        hotSplash = config.hotstart
        firstCashier = config.first_cashier
        loginWay = config.login_method
        touristBindMethod = config.tourist_bind_method
        oneKeyLogin = config.loginswitch
        recallWatchAd = config.recalluser_watchadv_savevideo
        shareWatchAd = config.shareuser_watchadv_savevideo
        homeTop = config.is_show_homeTop
        carouselInterval = config.text_rotation_time * 1000 // seconds; the banners take milliseconds
        videoUrl = config.membervideo.orEmpty()
        videoThumb = config.membercover.orEmpty()
        couponGuide = config.guide_array?.let { gson.toJson(it) }.orEmpty()
        CouponGuideHelper.couponGuide = config.guide_array
        CouponGuideHelper.retainInfo = config.retain_info
    }

    @JvmStatic val retryCount get() = retryLimit
    @JvmStatic fun getMaxRetryCount() = retryLimit

    // Screenshots of a screen are allowed while either capture switch is on.
    @JvmStatic fun isPictureEnhanceOn() = pictureEnhance == 1
    @JvmStatic fun isScreenshotAllowed() = pictureEnhance == 1
    @JvmStatic fun isScreenshotEnabled() = pictureEnhance == 1
    @JvmStatic fun isLocationEnabled() = pictureEnhance == 1
    @JvmStatic val isScreenCaptureAllowed get() = pictureEnhance == 1
    @JvmStatic var locationOn: Boolean
        get() = pictureEnhance == 1
        set(value) { pictureEnhance = if (value) 1 else 0 }
    @JvmStatic fun isAnalyticsOptIn() = pictureSecurity == 1
    @JvmStatic fun isScreenRecordAllowed() = pictureSecurity == 1
    @JvmStatic fun isTestAccount() = pictureSecurity == 1
    @JvmStatic fun isScreenshotWhitelisted() = pictureSecurity == 1
    @JvmStatic fun isPictureSecurityOn() = pictureSecurity == 1
    @JvmStatic val isTestChannel get() = pictureSecurity == 1

    @JvmStatic fun isPremiumActive() = splashAd == 1
    @JvmStatic fun isHotSplashOn() = hotSplash == 1
    @JvmStatic fun getCurrentLevel() = firstCashier
    @JvmStatic fun getTipsDay() = loginWay
    @JvmStatic fun isOneKeyLoginEnabled() = oneKeyLogin == 1
    @JvmStatic fun isPendingFlag() = recallWatchAd == 1
    @JvmStatic fun isBetaChannel() = shareWatchAd == 1
    @JvmStatic fun isFlagFiftyTwo() = homeTop == 1
    @JvmStatic fun getCouponGuideJson() = couponGuide
    @JvmStatic var carouselInterval by mmkvInt(3000)
    @JvmStatic var videoUrl by mmkvString()
    @JvmStatic var videoThumb by mmkvString()

    // ==================== common info ====================

    private var faceSwitch by mmkvInt(1)

    /** Applies /index/index/get_common_info. */
    @JvmStatic
    fun applyCommonInfo(bean: CommonInfoBean) {
        mainPopData = gson.toJson(bean)
        faceSwitch = bean.face_switch_show
        identifyLimit = bean.true_identify_number
        coldStartImage = bean.cold_start_goods_image.orEmpty()
        level = bean.goods_info?.goods_id?.toLong() ?: 0L
    }

    @JvmStatic var mainPopData by mmkvString()
    @JvmStatic fun isReloadingEnabled() = faceSwitch == 1
    @JvmStatic fun isFlagFifteen() = faceSwitch == 1
    @JvmStatic fun getSyncIntervalSec() = faceSwitch
    @JvmStatic var coldStartImage by mmkvString()
    @JvmStatic var isColdStartOfferDisabled by mmkvBool(false)
    /** The cold-start offer's goods id. */
    @JvmStatic var level by mmkvLong()

    // ==================== caches ====================

    /** The first-experience list. */
    private var experienceList by mmkvString()
    @JvmStatic fun getAdPlacement() = experienceList
    @JvmStatic fun setAdPlacement(value: String) { experienceList = value }
    @JvmStatic fun getCameraListJson() = experienceList

    /** The identify models the camera offers. */
    private var identifyModels by mmkvString()
    @JvmStatic fun getCover() = identifyModels
    @JvmStatic fun setAccountName(value: String) { identifyModels = value }

    /** The first-cashier offer. */
    private var firstCenterInfo by mmkvString()
    @JvmStatic fun getSessionToken2() = firstCenterInfo
    @JvmStatic fun setFirstCenterInfoJson(value: String) { firstCenterInfo = value }
    @JvmStatic fun setTemplateUrl(value: String) { firstCenterInfo = value }

    /** VIP packages by pay way, member texts and member images of the VIP centre. */
    @JvmStatic var defaultVideo by mmkvString()
    @JvmStatic var touristBindUrl by mmkvString(key = "alipayPackages")
    @JvmStatic var lastLoginDevice by mmkvString(key = "alipayPackages")
    @JvmStatic var backupLabel by mmkvString(key = "memberTexts")
    @JvmStatic var overlayText by mmkvString(key = "memberTexts")
    @JvmStatic var displayDensity by mmkvString(key = "memberImages")
    @JvmStatic var readingMode by mmkvString(key = "memberImages")
    /** The coupon countdown's start (-1 when none runs): the guide plan is offered while it runs. */
    @JvmStatic val couponGuideState get() = couponStart

    /** Home banners, home items and the tool list. */
    @JvmStatic var backupDir by mmkvString()
    @JvmStatic var appVersionName by mmkvString()
    @JvmStatic var guideJson by mmkvString()
    /** The main screen's cold-start popup shows the cold-start goods image. */
    @JvmStatic val startDate get() = coldStartImage

    /** Identify templates and clothes categories. */
    @JvmStatic var guideConfig by mmkvString()
    @JvmStatic var payWays2 by mmkvString()

    // ==================== coupons and retention ====================

    /** When the coupon countdown started; -1 when none runs. */
    private var couponStart by mmkvLong(-1L)
    @JvmStatic var downloadLimitBytes by mmkvLong(-1L, "couponStart")
    @JvmStatic fun setServerTimestamp(value: Long) { couponStart = value }

    private var couponGuideShown by mmkvInt()
    @JvmStatic fun getCacheTtl() = couponGuideShown
    @JvmStatic fun setCacheLimit(value: Int) { couponGuideShown = value }

    /** Where the coupon offer was opened from. */
    private var couponOrigin by mmkvString()
    @JvmStatic fun getCouponSource() = couponOrigin
    @JvmStatic fun setMarketingText(value: String) { couponOrigin = value }
    @JvmStatic val appVersionName2 get() = couponOrigin

    /** The payment agreement ticked on the coupon and retention popups. */
    private var payAgreement by mmkvBool(false)
    @JvmStatic fun isAgreementAccepted() = payAgreement
    @JvmStatic fun isFirstRun() = payAgreement
    @JvmStatic fun setShareMember(value: Boolean) { payAgreement = value }
    @JvmStatic fun setGoodsVisible(value: Boolean) { payAgreement = value }

    /** Dates and counts of the retention popups: cold start, normal start, the retain page. */
    @JvmStatic var logLevel by mmkvString()
    @JvmStatic var durationMillis by mmkvInt()
    private var normalRetainDate by mmkvString()
    @JvmStatic fun getRetainInfoText() = normalRetainDate
    @JvmStatic fun setDeviceToken(value: String) { normalRetainDate = value }
    @JvmStatic var retryDelayMs by mmkvInt()
    @JvmStatic var deviceName by mmkvString()

    // ==================== files opened from other apps ====================

    private var pendingPath by mmkvString()
    private var pendingType by mmkvString()
    private var pendingRealPath by mmkvString()
    @JvmStatic var pendingImportPath by mmkvString(key = "pendingPath")
    @JvmStatic var pendingImportType by mmkvString(key = "pendingType")
    @JvmStatic var pendingImportRealPath by mmkvString(key = "pendingRealPath")
    @JvmStatic fun setDeviceTokenValue(value: String) { pendingPath = value }
    @JvmStatic fun setApiEndpoint(value: String) { pendingType = value }
    @JvmStatic fun getColdStartGoodsImage() = pendingRealPath
    @JvmStatic fun setColdStartGoodsImage(value: String) { pendingRealPath = value }

    // ==================== guides shown once ====================

    private var introGuide by mmkvBool(true)
    @JvmStatic fun isVerboseLogging() = introGuide
    @JvmStatic fun setCouponEnabled(value: Boolean) { introGuide = value }

    @JvmStatic var isAutoUpdate by mmkvBool(false)
    @JvmStatic var isRecordingScreenOn by mmkvBool(false)
    @JvmStatic var isShowSelectGuide by mmkvBool(true)
    @JvmStatic var isExpired by mmkvBool(true)
    @JvmStatic fun setRecordingScreenFlag(value: Boolean) { isExpired = value }
    @JvmStatic var isUpgradePending by mmkvBool(false)
    @JvmStatic fun setHotStart(value: Boolean) { kv.encode("hotStart", value) }
    @JvmStatic var watermarkRemoved by mmkvBool(false)

    private var immersiveGuide by mmkvBool(true)
    @JvmStatic fun isFirstImmersivePreview() = immersiveGuide
    @JvmStatic fun setFirstImmersivePreview(value: Boolean) { immersiveGuide = value }
    private var rewardGuide by mmkvBool(true)
    @JvmStatic fun isFirstRewardChangeFace() = rewardGuide
    @JvmStatic fun setFirstRewardChangeFace(value: Boolean) { rewardGuide = value }
    private var entranceGuide by mmkvBool(true)
    @JvmStatic fun isLockScreenEnabled() = entranceGuide
    @JvmStatic fun setWatermark(value: Boolean) { entranceGuide = value }
    private var experienceGuide by mmkvBool(true)
    @JvmStatic fun isReadyForLaunch() = experienceGuide
    @JvmStatic fun setHighContrast(value: Boolean) { experienceGuide = value }
    private var callShowBubble by mmkvBool(true)
    @JvmStatic fun isShowUnlockCallShowBubble() = callShowBubble
    @JvmStatic fun setLoginFlag(value: Boolean) { callShowBubble = value }
    private var wallPagerBubble by mmkvBool(true)
    @JvmStatic fun isTouristFlag() = wallPagerBubble
    @JvmStatic fun setAnimalEnabled(value: Boolean) { wallPagerBubble = value }
    private var arGuide by mmkvBool(true)
    @JvmStatic fun shouldShowGuide() = arGuide
    @JvmStatic fun setPrivacyAccepted(value: Boolean) { arGuide = value }
    /** The count-result guide, whose "don't show again" box AppConfig stores. */
    @JvmStatic fun shouldShowCountGuide() = AppConfig.isGuideEnabled()
    private var changeFaceCourse by mmkvBool(true)
    @JvmStatic fun isShowChangeFaceCourse() = changeFaceCourse
    /** The call-show and wallpaper offers show unless the user chose "without tip" today (the time their popups store). */
    @JvmStatic fun isShowSetCallShowPopup() = !TimeUtils.isToday(kv.decodeLong("callShowTipsTime", 0L))
    @JvmStatic fun isShowSetWallPagerPopup() = !TimeUtils.isToday(VipUtils.kv.decodeLong("setWallPagerTime", 0L))

    // ==================== camera ====================

    /** Each camera guide: shown until its box is ticked, once a day. */
    @JvmStatic var isTouristBindOn by mmkvBool(true)
    @JvmStatic var sessionToken by mmkvString()
    @JvmStatic fun setSoundEnabled(value: Boolean) { isHapticFeedback = value }
    @JvmStatic fun setCustomNote(value: String) { sessionToken = value }
    private var scanGuide by mmkvBool(true)
    private var scanGuideDate by mmkvString()
    private var countUsed by mmkvBool(false)
    @JvmStatic fun isRefreshEnabled() = scanGuide
    @JvmStatic fun getUserName2() = scanGuideDate
    @JvmStatic fun setUserName(value: String) { scanGuideDate = value }
    @JvmStatic fun setCompactView(value: Boolean) { scanGuide = value }
    @JvmStatic fun isNotifySound() = countUsed
    @JvmStatic fun setFullscreenMode(value: Boolean) { countUsed = value }
    @JvmStatic var isFlagTwentyTwo by mmkvBool(true)
    @JvmStatic var flagProp5 by mmkvString()
    @JvmStatic fun setName(value: String) { flagProp5 = value }
    @JvmStatic fun setAutoPlayEnabled(value: Boolean) { isFlagTwentyTwo = value }
    private var importTip by mmkvBool(true)
    @JvmStatic fun setIsMember(value: Boolean) { importTip = value }

    /** Free uses of each camera mode before the VIP centre opens. */
    @JvmStatic var fontSize by mmkvInt(key = "documentUses")
    @JvmStatic var prefetchDepth by mmkvInt(key = "documentUses")
    @JvmStatic var imageQuality by mmkvInt()
    private var learnUses by mmkvInt()
    @JvmStatic fun getDurationSeconds() = learnUses
    @JvmStatic fun setDurationSeconds(value: Int) { learnUses = value }
    private var identifyUses by mmkvInt()
    @JvmStatic fun getCoinBalance() = identifyUses
    @JvmStatic fun setItemsPerPage(value: Int) { identifyUses = value }
    private var identifyLimit by mmkvInt()
    @JvmStatic fun getMaxCacheSize() = identifyLimit

    @JvmStatic fun resolveModelType(kind: String?) = kv.decodeInt("uses_$kind", 0)
    @JvmStatic fun incrementCounterByKind(kind: String?) { kv.encode("uses_$kind", resolveModelType(kind) + 1) }

    // ==================== measuring and editing ====================

    /** The device height typed for the height measure, and its unit (1 metres, 2 centimetres). */
    private var deviceHeight by mmkvString()
    private var heightUnitType by mmkvInt()
    @JvmStatic fun getThemeName() = deviceHeight
    @JvmStatic fun setUserAvatar(value: String) { deviceHeight = value }
    @JvmStatic fun getUnitType() = heightUnitType
    @JvmStatic fun getHeightUnit() = heightUnitType
    @JvmStatic fun setLevelProgress(value: Int) { heightUnitType = value }
    @JvmStatic fun isAdvertOn() = kv.decodeBool("landMeasureGuide", true)
    @JvmStatic fun isFaceSwitchEnabled() = kv.decodeBool("unlandMeasureGuide", true)

    /** Free high-definition filter uses: the total and the used count. */
    private var freeHdTotal by mmkvInt()
    private var freeHdUsed by mmkvInt()
    @JvmStatic fun getLineSpacing() = freeHdTotal
    @JvmStatic fun setPageMargin(value: Int) { freeHdTotal = value }
    @JvmStatic fun getLoginMethod2() = freeHdUsed
    @JvmStatic fun setLoginMethod(value: Int) { freeHdUsed = value }
    @JvmStatic fun getPicEditVersion() = kv.decodeInt("picEditVersion", 0)
    @JvmStatic fun getRotationFlag() = kv.decodeInt("rotationFlag", 0)
    @JvmStatic fun getCacheVersion() = touristBindMethod

    @JvmStatic var runningTaskCount by mmkvInt()

    // ==================== face swap, call show, wallpaper ====================

    /** The face-swap tab to open, and the recommended template with its weight. */
    @JvmStatic var userId by mmkvLong()
    @JvmStatic var firstLaunch by mmkvLong(key = "userId")
    @JvmStatic var startTime by mmkvLong(key = "userId")
    private var recommendId by mmkvLong()
    private var recommendWeight by mmkvInt()
    @JvmStatic fun getStartTimeValue() = recommendId
    @JvmStatic fun setStartTimeValue(value: Long) { recommendId = value }
    @JvmStatic fun getPageSize() = recommendWeight
    @JvmStatic fun setPageSize(value: Int) { recommendWeight = value }

    @JvmStatic fun isProxyEnabled() = kv.decodeBool("freeRemind", false)
    @JvmStatic fun isAdUnlockEnabled() = kv.decodeBool("adUnlock", false)
    @JvmStatic fun isAnyFeatureOn() = kv.decodeBool("effectFeature", false)
    @JvmStatic var isVideoMaking by mmkvBool(false)
    /** The effect picture the result page shows (AppConfig.getFaceImagePath). */
    @JvmStatic fun setEffectImageData(value: String) = AppConfig.setDeviceAlias(value)
    @JvmStatic var isDataSaver by mmkvBool(true)
    @JvmStatic var isFlagTwentySix by mmkvBool(true)

    /** The call-show video and whether call show is on. */
    private var callShowVideo by mmkvString()
    private var callShowOn by mmkvBool(false)
    @JvmStatic fun getCustomTag() = callShowVideo
    @JvmStatic fun setCustomTagValue(value: String) { callShowVideo = value }
    @JvmStatic fun setCallShowVideoPath(value: String) { callShowVideo = value }
    @JvmStatic fun isRingingNotifyEnabled() = callShowOn
    @JvmStatic fun isCallShowEnabled() = callShowOn
    @JvmStatic fun setRingingNotifyEnabled(value: Boolean) { callShowOn = value }
    @JvmStatic fun setNotifyEnabled(value: Boolean) { callShowOn = value }
    @JvmStatic fun setCallShowOpened(value: Boolean) { callShowOn = value }
    @JvmStatic fun setTipsDayMillis(value: Long) { kv.encode("callShowTipsTime", value) }

    /** The wallpaper video, whether the wallpaper plays sound, and whether it is set. */
    @JvmStatic var regionCode by mmkvString(key = "wallPagerVideo")
    @JvmStatic var userLocation by mmkvString(key = "wallPagerVideo")
    @JvmStatic var coverImage by mmkvString(key = "wallPagerVideo")
    @JvmStatic fun setWallPagerVideoPath(value: String) { regionCode = value }
    @JvmStatic var isHapticFeedback by mmkvBool(false)
    @JvmStatic var recallMember by mmkvBool(false, "isHapticFeedback")
    @JvmStatic fun isWallpaperEnabled() = regionCode.isNotEmpty()
}
