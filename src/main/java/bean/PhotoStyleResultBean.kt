/*
 * Gson maps the JSON keys ResultImage, ResultUrl and RequestId onto these three nullable string
 * fields.
 */
package bean

import com.google.gson.annotations.SerializedName

data class PhotoStyleResultBean(
    @SerializedName("ResultImage")
    var resultImage : String? = null,
    @SerializedName("ResultUrl")
    var resultUrl:String? = null,
    @SerializedName("RequestId")
    var requestId:String? = null
)
