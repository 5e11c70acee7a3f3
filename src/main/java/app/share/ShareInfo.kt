package app.share

/**
 * 微信分享信息模型
 */
class ShareInfo : app.bridge.ShareInfo {
    // —— 公共属性 ——
    /** 是否分享到朋友圈；true 表示朋友圈，false 表示好友会话 */
    var timeline: Boolean = false

    /** 微信开放平台 AppID */
    var appId: String? = null

    /** 缩略图数据；图片分享时也作为图片内容 */
    var thumbData: ByteArray? = null

    // —— 网页分享参数 ——
    var webpageUrl: String? = null
    var title: String? = null
    var description: String? = null

    /** 分享类型：1=网页（默认），2=图片 */
    var type: Int = 1

    /**
     * The type field is matched against these constants in WeChatShare.launch. Any other value
     * builds no request there.
     */
    companion object {
        /** 分享类型常量：图片 */
        const val TYPE_IMAGE: Int = 2

        /** 分享类型常量：网页 */
        const val TYPE_WEBPAGE: Int = 1
    }
}
