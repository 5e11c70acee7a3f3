package app.login

import app.settings.AppSettings

object LoginGuard {
    @JvmStatic
    fun isLoggedOut(): Boolean {
        // Logged-out status comes only from the VIP flag.
        return !AppSettings.isVip
    }
}
