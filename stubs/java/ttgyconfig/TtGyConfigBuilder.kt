package ttgyconfig

import app.supplier.StringSupplier
import app.supplier.TextSupplier

/** Stand-in for the TtGy SDK's start-up settings: logging, debug mode, app key and channel. */
class TtGyConfigBuilder {
    var isLogEnabled = false
    var isDebugEnabled = false
    var ttGyAppKeyProvider: StringSupplier? = null
    var ttGyChannelProvider: TextSupplier? = null
}
