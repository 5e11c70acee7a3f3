package route

/**
 * The route of the multi-page editor. The main screen picks it at start from the picture-edit
 * version setting; the camera opens it after a multi-picture capture.
 */
object PicEditRoute {
    @JvmField
    var picEditPath = "/picedit/PicEditMutipleActivity"
}
