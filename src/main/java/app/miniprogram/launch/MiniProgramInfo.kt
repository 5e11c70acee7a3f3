/*
 * User name, app id and path for a mini program launch; all start null.
 */
package app.miniprogram.launch

import app.bridge.AppletInfo

class MiniProgramInfo : AppletInfo {
    var userName: String? = null
    var appId: String? = null
    var path: String? = null
}
