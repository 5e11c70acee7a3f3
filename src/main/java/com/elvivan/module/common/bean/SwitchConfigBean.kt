package com.elvivan.module.common.bean

/**
 * Every switch is a plain Int starting at 0 unless set otherwise below. The nested objects and
 * strings stay null until assigned.
 */
class SwitchConfigBean {
    var index = 0
    var recording_screen = 0// 录屏
    var retry_count = 0
    var duration = 0 // 清晰度上传时长，单位是分钟
    var hotstart = 0 // 热启动 0 没有 1 有
    var waterfallflow = 0// 切换风格瀑布流
    var comparison = 0 // 切换 处理图查看方式
    var watermark = 0 // 切换水印类型
    var wallpaperkeepalive = 0
    var face_skip_time = 0 // 人脸截屏次数,
    var is_recordingscreen = 0
    var face = 0
    var facepopup = 0
    var advert = 0
    var recalluser_watchadv_savevideo = 0 // 伪下载，0隐藏，1显示
    var shareuser_watchadv_savevideo = 0
    var adv_burying_point_report = 0
    var loginswitch = 0//后台开关，控制游客下登录 1微信进入登录。
    var picture_security = 0 //后台开关，控制安全隐私 开关。
    var picture_enhance = 0//后台开关，控制照片增强 开关。
    /**
     * Starts at 1, so the top scroll shows unless set to 0.
     */
    var is_show_homeTop = 1//顶部滚动是否显示，0关闭。1显示。

    var membervideo: String? = null
    var membercover: String? = null

    //列表页插屏广告控制
    var listpage_insertscreen = 0
    var listpage_display_frequency = 0    //列表页插屏广告：显示频率

    //普通模式总共次数
    var pprivate_total_count = 0
    var openscreen = 0//开屏开关

    var iaa = 0   //对照组，开屏广告开关
    var retain_info: RetainInfo? = null   //保留用户
    var previewpage = 0//处理图预览页开关

    var incentivevideo = 0     //保存成功页，激励视频
    var newuser_facefree_count = 0
    var display_frequency = 0  //保存成功页：显示频率

    var adv_position: Int = 0 //广告样式： 1. 自主广告 2.Tx广告

    /**
     * Starts at 1 and tips_day at 3, unlike the other switches.
     */
    var first_cashier: Int = 1 // 结算台
    var login_method: Int = 0       // 登录方式
    var tourist_bind_method: Int = 0   // 游客 绑定方式
    var tips_day: Int = 3 // 开通会员弹窗
    var guide_array: CouponGuideBean? = null// 优惠券 引导设置

    var text_rotation_time: Int = 0 // 限免、半价滚动时间间隔
}
