package app.helper

import app.settings.AppSettings
import app.storage.MmkvKvStore

/**
 * The member state as the screens and start-up ask for it. Membership comes only from the user
 * the server returned (AppSettings); nothing here makes a user a member.
 */
object VipUtils : MmkvKvStore("VipUtils") {
    /** Seconds the app must have been in the background before the return splash shows. */
    private const val HOT_SPLASH_INTERVAL = 30

    @JvmStatic fun isVip() = AppSettings.isVip

    /** The member badge the mine tab shows for a member is the super one. */
    @JvmStatic fun isSuperVip() = AppSettings.isVip

    @JvmStatic fun isTourist() = AppSettings.isActive()

    @JvmStatic fun shouldShowAd() = AppConfig.shouldShowAd()

    /** The return splash is an ad: shown while the server's hot-start switch is on, never to members. */
    @JvmStatic fun isHotSplashEnabled() = AppSettings.isHotSplashOn() && !AppSettings.isVip

    @JvmStatic fun getHotSplashInterval() = HOT_SPLASH_INTERVAL

    /** Each user's face, call-show and wallpaper files lie in a folder named by the user id. */
    @JvmStatic fun getSubDirName() = AppSettings.getTimeValue().toString()

    @JvmStatic fun setCaptureAgreed(agreed: Boolean) {
        kv.encode("captureAgreed", agreed)
    }

    @JvmStatic fun saveSetWallPagerTime(time: Long) {
        kv.encode("setWallPagerTime", time)
    }
}
