package bean

import androidx.annotation.Keep

/** Text the server made from a link, a picture or a recording. */
@Keep
class LinkResult {
    var content: String? = null
}
