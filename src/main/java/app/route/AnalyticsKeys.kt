/*
 * Holds string constants used as order-source tags and as keys for values passed between pages,
 * plus one mutable field. The constants are inlined at compile time, and orderSource is the only
 * shared state.
 */
package app.route

/**订单来源与页面传参的键*/
object AnalyticsKeys {

    /**
     * Plain source tags, without the order_from_ prefix.
     */
    const val SOURCE_MEASURE: String = "measure"
    const val SOURCE_OLD: String = "old"
    const val SOURCE_COUNTING: String = "counting"

    /**
     * Process-wide and unsynchronized; it starts at 0 and keeps the last assigned value until the
     * process ends.
     */
    var orderSource:Int =0

    //订单来源
    const val ORDER_FROM = "orderFrom"
    //首页分区的订单
    const val ORDER_FROM_HOME_AREA="order_from_home_area"

    /**
     * Order-source tags carry the order_from_ prefix, unlike the page-level tags further down.
     */
    const val ORDER_FROM_MINE_TACOCAN="order_from_mine_tacocan"


    const val ORDER_FROM_HOME_RANGE="order_from_home_range"
    const val ORDER_FROM_OCR="order_from_ocr"

    const val ORDER_FROM_CHANGE_FACE="order_from_change_face"

    const val ORDER_FROM_COMIC_FACE="order_from_comic_face"

    const val ORDER_FROM_HAIR_PAINT="order_from_hair_paint"

    const val ORDER_FROM_MD5="order_from_md5"

    const val PATTERN = "pattern"

    // word
    const val ORDER_FROM_WORD = "order_from_word"

    // excel
    const val ORDER_FROM_EXCEL = "order_from_excel"

    const val ORDER_FROM_PDF = "order_from_pdf"

    const val ORDER_FROM_DOCDETAIL = "order_from_docdetail"

    const val ORDER_FROM_DOC_SINGLE_DETAIL = "order_from_doc_single_detail"

    const val SUBSCRIBE_MANAGER = "subscribe_manager"

    const val FIRST_CLICK = "first_click"

    /**
     * "coldstartup": 冷启动
     */
    const val COLD_STARTUP = "coldstartup"

    /**
     * "other_click": 其他
     */
    const val OTHER_CLICK = "other_click"

    // 引导页
    const val GUIDE_PAGE = "guide_page"

    /** 恢复 **/
    const val RESTORE: String = "restore"

    // 其他
    const val ORDER_FROM_OTHER = "order_from_other"

    const val ME_VIP = "me_vip"

    const val ME_RIGHTS = "me_rights"

    /**
     * Flag keys in camelCase; a value stored under one must be read back with the same constant.
     */
    const val IS_CUSTOM_ANIM = "isCustomAnim"

    const val IS_START_FROM_GUIDE = "isStartFromGuide"

    const val IS_CREATE_COUPON = "isCreateCoupon"

    const val IS_SHOW_COUPON_LAYOUT = "isShowCouponLayout"

    const val HEIGHT = "height"

    const val COLOR = "color"
}
