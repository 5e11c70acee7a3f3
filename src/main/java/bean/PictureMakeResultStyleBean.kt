/*
 * Mutable per-item state with three Int image fields, two nullable strings, and flags that default
 * to unchecked and locked.
 */
package bean

data class PictureMakeResultStyleBean(
    var previewImageBefore:Int = 0,
    var previewImageAfter:Int = 0,
    var previewImage:Int = 0,
    var makeImageUrl:String?=null,
    var isChecked:Boolean = false,
    var isLocked:Boolean = true,
    var pictureStyle:String?=null
)
