package bean

import androidx.annotation.Keep

/** The video a shared link leads to (/index/taiben/getParsedLink). */
@Keep
class ParseLinkBean {
    var path: String? = null
}
