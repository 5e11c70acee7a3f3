/*
 * Gathers shared string constants that callers pass as keys or tag values, so whoever writes a
 * value and whoever reads it spell it the same way, plus one mutable integer held as process-wide
 * state on this singleton.
 */
package app.routes

object FeatureKeys {
    /**
     * Not a constant: one mutable value shared by every reader of this object, starting at 0 until
     * some caller assigns it.
     */
    var selectedPosition:Int = 0;
    const val orderFromHairPaint = "order_from_hair_paint"

    /**
     * Values mix camelCase and snake_case, so read each value here instead of deriving it from the
     * constant name.
     */
    const val orderFrom = "orderFrom"

    const val counting = "counting"
    const val measure = "measure"
    const val color = "color"

    const val subscribeManager = "subscribe_manager"

    const val orderFromDocSingleDetail = "order_from_doc_single_detail"

    const val orderFromHomeArea = "order_from_home_area"

    const val orderFromExcel = "order_from_excel"

    const val orderFromWord = "order_from_word"

    const val height = "height"
    const val orderFromComicFace = "order_from_comic_face"

    const val orderFromUM = "orderFromUM"

    const val orderFromMd5 = "order_from_md5"
    const val orderFromOcr = "order_from_ocr"

    const val orderFromChangeFace = "order_from_change_face"

    const val isShowCouponLayout = "isShowCouponLayout"
    const val meVip = "me_vip"
    const val isCreateCoupon = "isCreateCoupon"
    const val pattern  = "pattern"
    const val old = "old"
    const val orderFromOther = "order_from_other"
    const val orderFromPdf = "order_from_pdf"
    const val guidePage = "guide_page"
    const val coldStartup = "coldstartup"
    const val orderFromDocDetail = "order_from_docdetail"
    const val orderFromMineTacocan = "order_from_mine_tacocan"
    const val orderFromHomeRange = "order_from_home_range"
    const val meRights = "me_rights"
    const val firstClick = "first_click"
    const val otherClick = "other_click"

    const val isCustomAnim = "isCustomAnim"

    const val restore =  "restore"
    const val isStartFromGuide = "isStartFromGuide"
}
