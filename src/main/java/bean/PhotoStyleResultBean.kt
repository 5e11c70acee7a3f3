package bean

import iIl1l1lllIIilI.i111lIlil1IlI1_2

/**
 * Serialized names are capitalized, so the annotations map them to these camelCase properties.
 */
data class PhotoStyleResultBean(
    @i111lIlil1IlI1_2("ResultImage")
    var resultImage : String? = null,
    @i111lIlil1IlI1_2("ResultUrl")
    var resultUrl:String? = null,
    @i111lIlil1IlI1_2("RequestId")
    var requestId:String? = null
)
