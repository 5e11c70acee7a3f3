package app.login

import app.settings.AppSettings

object LoginGuard {
    @JvmStatic
    fun isLoggedOut(): Boolean {
        return AppSettings.isNotLogin()
    }
}
