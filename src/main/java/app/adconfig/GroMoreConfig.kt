package app.adconfig

import app.settings.AppSettings

/**
 * The mediated (GroMore) ad placements: the splash's, and the one it loads after an ad click.
 * The placement ids are the project's placeholders.
 */
object GroMoreConfig {
    @JvmField
    var GRO_MORE_SPLASH_SPACE = "YOUR_SPLASH_CODE_ID"

    @JvmField
    var splashIdAlt = "YOUR_SPLASH_CODE_ID"

    /** Members see no ads. */
    @JvmStatic
    fun isAdEnabled() = !AppSettings.isVip
}
