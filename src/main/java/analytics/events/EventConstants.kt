/*
 * Holds, as compile-time constants in one object, the string keys and values used for analytics
 * events and their parameters, plus one lazily built parameter map. Each constant is a plain
 * snake_case string equal to its own name converted from camelCase, so homeFunction1Click is
 * "home_function1_click" and toolsMd5 is "tools_md5".
 */
package analytics.events

object EventConstants{

    const val equityCode = "equity_code"
    const val toolClickId = "tool_click_id"

    /**
     * Built on first read and then reused. Because pageName and pageFrom are const, their values
     * are ready whatever the declaration order, so the map always holds the single entry
     * "page_name" to "page_from".
     */
    val pageParams: Map<String, String> by lazy {
        mapOf(
            pageName to pageFrom
        )
    }

    const val shoot = "shoot"
    const val documentDetail = "document_detail"
    const val subscribe = "subscribe"
    const val attr = "attr"
    const val me = "me"
    const val ocr = "ocr"
    const val subscribePayClick = "subscribe_pay_click"
    const val crop = "crop"
    const val shootModelClickId = "shoot_model_click_id"
    const val count = "count"
    const val homeShow = "home_show"
    const val countDemoImage = "count_demo_image"
    const val coldStartup = "cold_startup"
    const val homeBannerClick = "home_banner_click"
    const val pageFrom = "page_from"
    const val other = "other"
    const val customerService = "customer_service"
    const val homeFunClickId = "home_fun_click_id"
    const val toolsRemoveLogo = "tools_remove_logo"
    const val homeFunction1ClickId = "home_function1_click_id"
    const val tool = "tool"
    const val pageName = "page_name"
    const val toolClick = "tool_click"
    const val ar = "ar"
    const val homeCountClick = "home_count_click"
    const val cameraMeasureResult = "camera_measure_result"
    const val cameraMeasureHeight = "camera_measure_height"
    const val shootModelClick = "shoot_model_click"
    const val toolsMd5 = "tools_md5"
    const val document = "document"
    const val cropShow = "crop_show"

    const val tutorial = "tutorial"
    const val subscribeProtocol = "subscribe_protocol"
    const val subscribePaytypeClick = "subscribe_paytype_click"
    const val documentSelect = "document_select"
    const val cropNextClick = "crop_next_click"
    const val eventId = "event_id"
    const val subscribeShow = "subscribe_show"
    const val shootShow = "shoot_show"
    const val tutorialShow = "tutorial_show"
    const val countEnsureClick = "count_ensure_click"
    const val homeFunction1Click = "home_function1_click"
    const val homeOcrClick = "home_ocr_click"
    const val cameraMeasureArea = "camera_measure_area"
    const val toolsLinkToText = "tools_link_to_text"
    const val model = "model"
    const val homeAreaClick = "home_area_click"
    const val homeRangeClick = "home_range_click"
    const val customerServiceShow = "customer_service_show"
    const val home = "home"
}
