/*
 * Defines integer codes for the none, list and grid reloading modes.
 */
package app.reloading.constant

interface ReloadingModes {

    companion object {
        const val modeNone = 0

        const val modeList = 2

        const val modeGrid = 4
    }
}
