/*
 * Holds the string identifiers for analytics events and their parameter names as compile-time
 * constants, plus one shared default parameter map that is built only when it is first read.
 */
package app.analytics2

object AnalyticsEvents {
    //事件ID及参数名
    const val ME = "me"
    const val TOOLS_MD5 = "tools_md5"
    const val TUTORIAL = "tutorial"
    const val COUNT_ENSURE_CLICK = "count_ensure_click"
    const val HOME_FUN_CLICK_ID = "home_fun_click_id"
    const val SHOOT_MODEL_CLICK = "shoot_model_click"
    const val SUBSCRIBE_PROTOCOL = "subscribe_protocol"
    const val SHOOT_MODEL_CLICK_ID = "shoot_model_click_id"
    const val SUBSCRIBE_PAYTYPE_CLICK = "subscribe_paytype_click"
    const val EVENT_ID = "event_id"
    const val MODEL = "model"
    const val HOME_AREA_CLICK = "home_area_click"
    const val PAGE_FROM = "page_from"
    const val CAMERA_MEASURE_HEIGHT = "camera_measure_height"
    const val SHOOT_SHOW = "shoot_show"
    const val SUBSCRIBE_SHOW = "subscribe_show"
    const val HOME_SHOW = "home_show"
    const val COLD_STARTUP = "cold_startup"
    const val HOME_BANNER_CLICK = "home_banner_click"
    const val TOOL_CLICK_ID = "tool_click_id"
    const val TOOL = "tool"
    const val SUBSCRIBE = "subscribe"
    const val CAMERA_MEASURE_RESULT = "camera_measure_result"
    const val EQUITY_CODE = "equity_code"
    const val COUNT = "count"
    const val DOCUMENT_SELECT = "document_select"
    const val CROP_SHOW = "crop_show"
    const val CROP = "crop"
    const val HOME_FUNCTION1_CLICK_ID = "home_function1_click_id"
    const val ATTR = "attr"
    const val HOME_OCR_CLICK = "home_ocr_click"
    const val COUNT_DEMO_IMAGE = "count_demo_image"
    const val DOCUMENT = "document"
    const val CROP_NEXT_CLICK = "crop_next_click"
    const val OCR = "ocr"
    const val AR = "ar"
    const val HOME_FUNCTION1_CLICK = "home_function1_click"
    const val SHOOT = "shoot"
    const val CUSTOMER_SERVICE_SHOW = "customer_service_show"
    const val TOOLS_LINK_TO_TEXT = "tools_link_to_text"
    const val DOCUMENT_DETAIL = "document_detail"
    const val TUTORIAL_SHOW = "tutorial_show"
    const val CAMERA_MEASURE_AREA = "camera_measure_area"
    const val HOME_COUNT_CLICK = "home_count_click"
    const val CUSTOMER_SERVICE = "customer_service"
    const val TOOLS_REMOVE_LOGO = "tools_remove_logo"
    const val PAGE_NAME = "page_name"
    const val SUBSCRIBE_PAY_CLICK = "subscribe_pay_click"
    const val HOME = "home"
    const val HOME_RANGE_CLICK = "home_range_click"
    const val OTHER = "other"
    /**
     * A function object with the shape of a lazy initializer, so it can be handed to lazy
     * directly; each call builds a new one-entry map whose key is "page_name" and whose value is
     * the literal string "page_from", not an actual page name.
     */
    private object DefaultParams : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            return mapOf(
                PAGE_NAME to PAGE_FROM
            )
        }
    }
    /**
     * Uses lazy's default synchronized mode, so DefaultParams runs at most once even when first
     * reads happen at the same time.
     */
    private val PAGE_PARAMS_LAZY = lazy(
        DefaultParams
    )
    /**
     * Every read after the first returns the same map instance, and that map is read-only through
     * this type.
     */
    val pageParams get() = PAGE_PARAMS_LAZY.value
    const val TOOL_CLICK = "tool_click"

}
