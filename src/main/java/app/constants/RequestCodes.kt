/*
 * Distinct integer request codes, one per screen or action, numbered 1 to 21 with no gaps or
 * repeats.
 */
package app.constants

object RequestCodes {

    const val HOME = 1
    const val DETAIL = 2
    const val RESULT = 3
    const val SETTINGS = 4
    const val PREVIEW = 5

    /**
     * Action codes continue on from the screen codes, starting at 6.
     */
    const val REFRESH = 6
    const val SEARCH = 7
    const val LOGIN = 8
    const val DELETE = 9
    const val SAVE = 10
    const val EXPORT = 11
    const val GALLERY = 12
    const val CAMERA = 13
    const val SCAN = 14
    const val CROP = 15
    const val ROTATE = 16
    const val PICK_IMAGE = 17
    const val PICK_FILE = 18
    const val PRINT = 19
    const val SHARE = 20
    const val PICK_CONTACT = 21

}
