package coldstart

/**
 * What the VIP centres remember for the whole process about the cold-start offer: 0 while it has
 * not been handled, 1 once it was shown or passed over, so it shows at most once per start.
 */
object ColdStartState {
    @JvmStatic
    var popupCount = 0
}
