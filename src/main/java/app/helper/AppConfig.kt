/*
 * Each member is a one-line forward. Most read or write AppSettings, HeaderStore,
 * CouponGuideHelper or GroMoreConfig, while the mmkvBool, mmkvInt and mmkvString delegates and the
 * direct kv calls keep values in this object's own MMKV store named AppConfig. Several public
 * names forward to the same member, so a write through one name is seen through all of its
 * aliases. No call order is needed, and the direct kv reads return their given defaults until a
 * key is written.
 */
package app.helper

import app.adconfig.GroMoreConfig
import app.network.HeaderStore
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import app.storage.MmkvKvStore
import app.storage.mmkvBool
import app.storage.mmkvInt
import app.storage.mmkvString
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean

/**
 * The settings as the screens of the other app version name them. The user, membership, the
 * server's switches and common info live in AppSettings, so both versions see one account; the
 * flags and counters only these screens use are stored here.
 */
object AppConfig : MmkvKvStore("AppConfig") {

    // ==================== account ====================

    @JvmStatic fun saveUserInfo(isLogin: Boolean, userInfoBean: UserInfoBean?) = AppSettings.loginStateProp(isLogin, userInfoBean)
    /**
     * setLoggedIn writes the same AppSettings.loggedIn that isLoggedIn reads.
     */
    @JvmStatic fun setLoggedIn(value: Boolean) { AppSettings.loggedIn = value }
    /** The single-page editor's gate before its paid actions (else the VIP centre): membership. */
    @JvmStatic fun isLogin() = AppSettings.isVip
    @JvmStatic fun isLoggedIn() = AppSettings.loggedIn
    /**
     * Both id setters write AppSettings.alias, while the three id getters below read
     * AppSettings.getTimeValue().
     */
    @JvmStatic fun saveUserId(id: Long) { AppSettings.alias = id }
    @JvmStatic fun setUserId(id: Long) { AppSettings.alias = id }
    @JvmStatic fun userId() = AppSettings.getTimeValue()
    @JvmStatic fun getUserId() = AppSettings.getTimeValue()
    @JvmStatic fun currentUserId() = AppSettings.getTimeValue()
    @JvmStatic fun getUserChannel() = AppSettings.getLanguageTag()
    @JvmStatic fun getRegisterTime() = AppSettings.getUserNickname()

    /**
     * isVip, isVipUser, isPaidUser and isMember all return AppSettings.isVip, so they always
     * agree; isVideoMode returns its negation.
     */
    @JvmStatic fun isVip() = AppSettings.isVip
    @JvmStatic fun isVipUser() = AppSettings.isVip
    @JvmStatic fun isPaidUser() = AppSettings.isVip
    @JvmStatic val isMember get() = AppSettings.isVip
    /**
     * A null user counts as not expired, since null != 1. For example, a member with is_expired 0
     * or with no stored user gives true, and a member with is_expired 1 gives false.
     */
    @JvmStatic fun isVipValid() = AppSettings.isVip && AppSettings.user?.is_expired != 1
    @JvmStatic fun isUseTempStorage() = AppSettings.isVip
    @JvmStatic fun isVideoMode() = !AppSettings.isVip
    @JvmStatic fun isMemberLevel1() = AppSettings.isVip
    /**
     * Levels 2 and 3 read isVibrateEnabled() and isAutoPlay() rather than isVip, so they can
     * differ from level 1.
     */
    @JvmStatic fun isMemberLevel2() = AppSettings.isVibrateEnabled()
    @JvmStatic fun isMemberLevel3() = AppSettings.isAutoPlay()

    /** Called once the pay SDK reports the order paid: the stored user becomes a member. */
    @JvmStatic fun setVip(value: Boolean) = AppSettings.setMember(value)

    /** After a purchase a tourist account is asked to bind a phone. */
    @JvmStatic fun isNeedBindPhone() = AppSettings.isActive()
    /**
     * Both bind-phone queries return AppSettings.isActive(), and hasPendingLogin returns its
     * negation, so exactly one of needBindPhone and hasPendingLogin is true.
     */
    @JvmStatic fun needBindPhone() = AppSettings.isActive()
    @JvmStatic fun hasPendingLogin() = !AppSettings.isActive()
    /**
     * Both names delegate to AppSettings.isUpgradePending, so setting either changes what both
     * read.
     */
    @JvmStatic var memberUpgradeAvailable by AppSettings::isUpgradePending
    @JvmStatic var showMemberUpgrade by AppSettings::isUpgradePending

    /** The device number sent as tourist_device. */
    @JvmStatic fun getDeviceCode() = HeaderStore.deviceNO
    @JvmStatic fun saveDeviceCode(value: String) { HeaderStore.deviceNO = value }

    @JvmStatic fun isAgreePrivacy() = AppSettings.privacyAgreed
    /**
     * setAgreePrivacy writes through AppSettings.setDarkModeEnabled, and isShowGuide reads
     * isVerboseLogging().
     */
    @JvmStatic fun setAgreePrivacy(value: Boolean) = AppSettings.setDarkModeEnabled(value)
    @JvmStatic fun isShowGuide() = AppSettings.isVerboseLogging()
    @JvmStatic fun isActivated() = AppSettings.isAutoUpdateEnabled()
    /**
     * setActivated writes through AppSettings.setOpenScreen, while isActivated reads
     * isAutoUpdateEnabled().
     */
    @JvmStatic fun setActivated(value: Boolean) = AppSettings.setOpenScreen(value)
    /**
     * The activating flag lives only in this store and reads false until setActivating writes it.
     */
    private var activatingNow by mmkvBool(false)
    @JvmStatic fun isActivating() = activatingNow
    @JvmStatic fun setActivating(value: Boolean) { activatingNow = value }

    // ==================== server answers ====================

    @JvmStatic fun saveSwitchConfig(bean: SwitchConfigBean?) = AppSettings.applySwitchConfig(bean)
    @JvmStatic fun saveCommonInfo(bean: CommonInfoBean) = AppSettings.applyCommonInfo(bean)
    @JvmStatic fun getMaxRetryCount() = AppSettings.retryCount
    @JvmStatic val isFirstShowVideoXPopup get() = AppSettings.retryCount
    @JvmStatic fun isSplashAdOpen() = AppSettings.isPremiumActive()
    /**
     * The double splash needs both switches on: splash on with the beta channel off gives false.
     */
    @JvmStatic fun isDoubleSplashAdOpen() = AppSettings.isPremiumActive() && AppSettings.isBetaChannelEnabled()
    @JvmStatic fun isOneClickLoginOpen() = AppSettings.isOneKeyLoginEnabled()
    @JvmStatic fun loginMode() = AppSettings.getTipsDay()
    @JvmStatic fun getBannerInterval() = AppSettings.carouselInterval
    @JvmStatic fun getColdStartPopupImage() = AppSettings.coldStartImage
    @JvmStatic fun isColdStartPopupDisabled() = AppSettings.isColdStartOfferDisabled

    // Screenshots of a screen are allowed while either capture switch is on.
    @JvmStatic fun isScreenCaptureAllowed() = AppSettings.isPictureEnhanceOn()
    /**
     * The debug queries return the same isPictureEnhanceOn() value as isScreenCaptureAllowed.
     */
    @JvmStatic fun isDebugMode() = AppSettings.isPictureEnhanceOn()
    @JvmStatic fun isDebugBuild() = AppSettings.isPictureEnhanceOn()
    @JvmStatic fun isSecureModeEnabled() = AppSettings.isAnalyticsOptIn()
    @JvmStatic fun isTestMode() = AppSettings.isAnalyticsOptIn()
    @JvmStatic fun isTestBuild() = AppSettings.isAnalyticsOptIn()

    /** The retention offer's picture and price. */
    @JvmStatic fun userLoggedIn() = CouponGuideHelper.retainInfo?.guide_image.orEmpty()
    /**
     * With no retain info, or with a null image or price, orEmpty makes both reads return an empty
     * string.
     */
    @JvmStatic fun getPrice() = CouponGuideHelper.retainInfo?.goods_info?.salesprice.orEmpty()

    // ==================== caches ====================

    @JvmStatic fun getFirstCenterInfoJson() = AppSettings.getSessionToken2()
    @JvmStatic fun saveFirstCenterInfo(value: String) = AppSettings.setFirstCenterInfoJson(value)
    /**
     * Both experience saves write setAdPlacement, so the later call replaces the earlier value.
     */
    @JvmStatic fun saveFirstExperience(value: String) = AppSettings.setAdPlacement(value)
    @JvmStatic fun saveExperienceList(value: String) = AppSettings.setAdPlacement(value)
    @JvmStatic fun saveTemplateList(json: String) { AppSettings.guideConfig = json }
    @JvmStatic fun getIdentList() = AppSettings.guideConfig
    @JvmStatic fun saveClothesCategories(json: String) { AppSettings.payWays2 = json }

    /** The face picture of the last face-swap result, and the template recommended after it. */
    private var faceImage by mmkvString()
    /**
     * getFaceImagePath returns what setDeviceAlias last stored in the private faceImage entry.
     */
    @JvmStatic fun getFaceImagePath() = faceImage
    @JvmStatic fun setDeviceAlias(value: String) { faceImage = value }
    @JvmStatic fun setRecommendBusinessId(value: Long) = AppSettings.setStartTimeValue(value)
    @JvmStatic fun setRecommendWeigh(value: Int) = AppSettings.setPageSize(value)
    /**
     * cachedUserId delegates to AppSettings.userId, a different member from the getTimeValue()
     * that the id getters above read.
     */
    @JvmStatic var cachedUserId by AppSettings::userId

    // ==================== camera ====================

    /** Free uses of each camera mode before the VIP centre opens. */
    @JvmStatic fun getIdentifyLimit() = AppSettings.getMaxCacheSize()
    /**
     * The count is read from getCoinBalance() and written through setItemsPerPage().
     */
    @JvmStatic fun getIdentifyCount() = AppSettings.getCoinBalance()
    @JvmStatic fun setIdentifyCount(value: Int) = AppSettings.setItemsPerPage(value)
    /**
     * AppSettings keeps per-route counts keyed by the route string; a null route is passed on as
     * it is.
     */
    @JvmStatic fun getRouteCount(route: String?) = AppSettings.resolveModelType(route)
    @JvmStatic fun addRouteCount(route: String?) = AppSettings.incrementCounterByKind(route)
    /**
     * The popup count is stored here; isPopupDone reads a separate documentPopupDone key and gives
     * false when it is absent.
     */
    private var documentPopups by mmkvInt()
    @JvmStatic fun getPopupCount() = documentPopups
    @JvmStatic fun setPopupCount(value: Int) { documentPopups = value }
    @JvmStatic fun isPopupDone() = kv.decodeBool("documentPopupDone", false)
    @JvmStatic var countXpopupTimes by mmkvInt()
    @JvmStatic var ocrPopupCount by mmkvInt()
    @JvmStatic var hasUsedOcr by mmkvBool(false)

    /** Each mode's guide: shown until its box is ticked, once a day. */
    @JvmStatic var ocrModeOpened by mmkvBool(false)
    /**
     * The OCR guide's switch and date delegate to AppSettings, while ocrModeOpened stays in this
     * store.
     */
    @JvmStatic var ocrGuideEnabled by AppSettings::isFlagTwentyTwo
    @JvmStatic var ocrGuideDate by AppSettings::flagProp5
    private var countOpened by mmkvBool(false)
    @JvmStatic fun setCountCameraOpened(value: Boolean) { countOpened = value }
    @JvmStatic fun isCountGuideEnabled() = AppSettings.isRefreshEnabled()
    @JvmStatic fun mmkv2() = AppSettings.getUserName2()
    private var documentCameraOpened by mmkvBool(false)
    @JvmStatic fun setCountGuideShown(value: Boolean) { documentCameraOpened = value }
    /**
     * isCountGuideNeeded reads AppSettings.isTouristBindOn, and getLastDate reads
     * AppSettings.sessionToken.
     */
    @JvmStatic fun isCountGuideNeeded() = AppSettings.isTouristBindOn
    @JvmStatic fun getLastDate() = AppSettings.sessionToken

    /** Count samples already opened free, as a comma-separated id list. */
    private var selectedSampleIds by mmkvString()
    /**
     * The id list is stored as given: after saveSelectedIds("3,7"), getSelectedIds() returns
     * "3,7", and splitting is left to the caller.
     */
    @JvmStatic fun getSelectedIds() = selectedSampleIds
    @JvmStatic fun saveSelectedIds(value: String) { selectedSampleIds = value }

    // ==================== guides and popups ====================

    private var countResultGuide by mmkvBool(true)
    @JvmStatic fun isGuideEnabled() = countResultGuide
    @JvmStatic fun setCountResultGuideEnabled(value: Boolean) { countResultGuide = value }
    /**
     * These guide flags go into AppSettings' store under fixed keys, not into this one, so they
     * must be read through AppSettings.kv.
     */
    @JvmStatic fun setLandMeasureGuideChecked(value: Boolean) { AppSettings.kv.encode("landMeasureGuide", value) }
    @JvmStatic fun setUnlandMeasureGuideChecked(value: Boolean) { AppSettings.kv.encode("unlandMeasureGuide", value) }
    @JvmStatic fun setFaceCourseShown(value: Boolean) { AppSettings.kv.encode("changeFaceCourse", value) }
    /**
     * repairPopup starts true and messageAnswer starts false until their setters write them.
     */
    private var repairPopup by mmkvBool(true)
    @JvmStatic fun setShowRepairPopup(value: Boolean) { repairPopup = value }
    private var messageAnswer by mmkvBool(false)
    @JvmStatic fun setMessageChoice(value: Boolean) { messageAnswer = value }

    /**
     * Direct kv reads fall back to their defaults when a key is absent; on a fresh store that
     * gives 2 parallel preloads and an interval of 500.
     */
    @JvmStatic fun isJpegCompress() = kv.decodeBool("jpegCompress", false)
    @JvmStatic fun hasFreeQuota() = kv.decodeBool("ocrFreeQuota", false)
    /**
     * Both ad queries defer to GroMoreConfig, so members get false.
     */
    @JvmStatic fun isAdEnabled() = GroMoreConfig.isAdEnabled()
    @JvmStatic fun shouldShowAd() = GroMoreConfig.isAdEnabled()
    @JvmStatic fun preloadParallelNum() = kv.decodeInt("preloadParallelNum", 2)
    @JvmStatic fun preloadRequestInterval() = kv.decodeInt("preloadRequestInterval", 500)
}
