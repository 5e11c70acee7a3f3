package com.elvivan.scan;

public final class R {
    public static final class attr {
        public static final int anim_duration = 2130968633;
        public static final int bar_drawable = 2130968714;
        public static final int bg_color = 2130968752;
        public static final int current_progress = 2130969259;
        public static final int delimiterColor = 2130969280;
        public static final int delimiterPadding = 2130969281;
        public static final int delimiterWidth = 2130969282;
        public static final int drawableLeft = 2130969311;
        public static final int drawableRight = 2130969313;
        public static final int end_color = 2130969362;
        public static final int is_anim_frame = 2130969548;
        public static final int is_point_center = 2130969549;
        public static final int is_stripe = 2130969550;
        public static final int leftText = 2130969779;
        public static final int rightText = 2130970084;
        public static final int start_color = 2130970250;
        public static final int textColor = 2130970358;
        public static final int textSize = 2130970377;
        public static final int touchMode = 2130970498;
        private attr() {}
    }

    public static final class drawable {
        public static final int age_seek_bar = 2131231225;
        public static final int layer_gradient_rectangle_radius8_stroke = 2131231630;
        public static final int update_progress_bar = 2131232261;
        private drawable() {}
    }

    public static final class id {
        public static final int all = 2131361921;
        public static final int tv_all = 2131364164;
        public static final int group_video = 2131362466;
        public static final int lottie_view = 2131363403;
        public static final int become_girl = 2131361978;
        public static final int notice_push = 2131363559;
        public static final int logoff = 2131363392;
        public static final int privacy_agreement = 2131363667;
        public static final int lottie_tools = 2131363402;
        public static final int subscribe_manager = 2131364015;
        public static final int quit_login = 2131363731;
        public static final int cons_preview = 2131362152;
        public static final int smart_refresh_layout = 2131363928;
        public static final int notify_scan = 2131363566;
        public static final int mobile_input = 2131363481;
        public static final int big_shot_wall = 2131361986;
        public static final int img_top = 2131362580;
        public static final int user_name = 2131364861;
        public static final int start_change = 2131363970;
        public static final int content = 2131362172;
        public static final int txt_copy_clear = 2131364785;
        public static final int ad_layout = 2131361901;
        public static final int tab_tools = 2131364034;
        public static final int mine_menu = 2131363477;
        public static final int eTxt = 2131362289;
        public static final int btn_save = 2131362048;
        public static final int experlence_immediately = 2131362387;
        public static final int title = 2131364105;
        public static final int scroll_view = 2131363838;
        public static final int rv_recommend = 2131363814;
        public static final int tv_save = 2131364276;
        public static final int cons_bottom = 2131362136;
        public static final int tab_layout = 2131364027;
        public static final int img_close = 2131362560;
        public static final int user_avatar = 2131364858;
        public static final int banner_image = 2131361963;
        public static final int txt_skip_mAd = 2131364823;
        public static final int user_agreement = 2131364856;
        public static final int tv_title = 2131364757;
        public static final int btn_cover = 2131362032;
        public static final int rv_tools = 2131363816;
        public static final int tab_home = 2131364026;
        public static final int lottie_loading = 2131363399;
        public static final int tab_scan = 2131364033;
        public static final int view_line = 2131364907;
        public static final int home_banner = 2131362492;
        public static final int become_boy = 2131361977;
        public static final int txt_more_tool = 2131364800;
        public static final int tab_document = 2131364024;
        public static final int tv_copy = 2131364186;
        public static final int view = 2131364886;
        public static final int age_seek_bar = 2131361910;
        public static final int title_bar = 2131364108;
        public static final int iv_bg = 2131362615;
        public static final int equity_btn = 2131362321;
        public static final int txt_company = 2131364783;
        public static final int view_bottom = 2131364894;
        public static final int vipimage = 2131364941;
        public static final int qy_layout = 2131363732;
        public static final int group = 2131362459;
        public static final int lottie_document = 2131363395;
        public static final int loading_group = 2131363384;
        public static final int vip_desc = 2131364938;
        public static final int ad_switch = 2131361903;
        public static final int txt_content = 2131364784;
        public static final int open_vip = 2131363589;
        public static final int shadowLayout_video = 2131363899;
        public static final int all_equity = 2131361923;
        public static final int rv_inner = 2131363813;
        public static final int preview_image = 2131363665;
        public static final int progress_seek_bar = 2131363676;
        public static final int lottie_mine = 2131363400;
        public static final int cons_category = 2131362138;
        public static final int skip_guide = 2131363922;
        public static final int equity_recycler = 2131362327;
        public static final int tab_mine = 2131364028;
        public static final int contact_service = 2131362168;
        public static final int ad_container_view = 2131361899;
        public static final int recycler_view = 2131363749;
        public static final int checkbox = 2131362100;
        public static final int rv_file = 2131363811;
        public static final int tv_login = 2131364227;
        public static final int mobile_login = 2131363482;
        public static final int open_super_member = 2131363588;
        public static final int lottie_home = 2131363396;
        public static final int mobile_login_layout = 2131363483;
        public static final int txt_copy_title = 2131364786;
        public static final int next_step = 2131363542;
        public static final int txt_video_tile = 2131364834;
        public static final int container = 2131362169;
        public static final int user_agreement_content = 2131364857;
        public static final int txt_start = 2131364824;
        public static final int choicephoto = 2131362107;
        public static final int cons_code = 2131362140;
        public static final int cons_change = 2131362139;
        public static final int common_problem = 2131362127;
        public static final int gsyVideoPlayer = 2131362469;
        public static final int linear = 2131363353;
        public static final int linear_top = 2131363354;
        public static final int page_finish = 2131363607;
        public static final int sms_code_input = 2131363930;
        public static final int delimiter = 2131362238;
        public static final int img = 2131362546;
        public static final int video_player = 2131364879;
        public static final int send_sms_code = 2131363890;
        public static final int iv_back = 2131362614;
        public static final int txt_num_beian = 2131364805;
        public static final int iv_select = 2131362669;
        public static final int appCompatImageView = 2131361934;
        public static final int app_update = 2131361935;
        public static final int banner_view_pager = 2131361969;
        public static final int bar_face_collect = 2131361970;
        public static final int bar_phone_call = 2131361971;
        public static final int bar_phone_paper = 2131361972;
        public static final int bar_setting = 2131361973;
        public static final int barrier = 2131361974;
        public static final int bd = 2131361976;
        public static final int cons_top = 2131362158;
        public static final int et_content = 2131362329;
        public static final int et_url = 2131362333;
        public static final int guide_image = 2131362470;
        public static final int guide_title_image = 2131362475;
        public static final int image = 2131362515;
        public static final int image_bottom_logo = 2131362518;
        public static final int image_watermark = 2131362543;
        public static final int item_checked = 2131362600;
        public static final int item_locked = 2131362603;
        public static final int iv_bottom = 2131362616;
        public static final int iv_cover = 2131362619;
        public static final int iv_cover_outfile = 2131362620;
        public static final int iv_create_file = 2131362621;
        public static final int iv_create_fold = 2131362622;
        public static final int iv_empty = 2131362625;
        public static final int iv_indicator = 2131362640;
        public static final int iv_md5_new = 2131362643;
        public static final int iv_md5_old = 2131362644;
        public static final int iv_order = 2131362652;
        public static final int iv_scan_count = 2131362665;
        public static final int iv_scan_measure = 2131362666;
        public static final int iv_scan_measure_pic = 2131362667;
        public static final int iv_scan_measure_square = 2131362668;
        public static final int iv_top = 2131362680;
        public static final int iv_top_left = 2131362681;
        public static final int iv_vip = 2131362683;
        public static final int layer_beian = 2131363305;
        public static final int layer_outFile = 2131363310;
        public static final int layer_result = 2131363311;
        public static final int layer_title_layout = 2131363315;
        public static final int lottie_scan = 2131363401;
        public static final int old = 2131363579;
        public static final int photo_style_image = 2131363629;
        public static final int pure_mode = 2131363695;
        public static final int recyclerView = 2131363742;
        public static final int rv_feature = 2131363810;
        public static final int save_image = 2131363819;
        public static final int select = 2131363854;
        public static final int select_age = 2131363857;
        public static final int stripe_progress_bar_text = 2131364010;
        public static final int textView2 = 2131364076;
        public static final int top_search = 2131364128;
        public static final int tv_add = 2131364162;
        public static final int tv_audio = 2131364172;
        public static final int tv_complete = 2131364182;
        public static final int tv_content = 2131364185;
        public static final int tv_detail1 = 2131364195;
        public static final int tv_detail2 = 2131364196;
        public static final int tv_image = 2131364216;
        public static final int tv_move_copy = 2131364240;
        public static final int tv_name = 2131364241;
        public static final int tv_name2 = 2131364242;
        public static final int tv_name_outfile = 2131364243;
        public static final int tv_new = 2131364244;
        public static final int tv_next = 2131364246;
        public static final int tv_none = 2131364251;
        public static final int tv_ok = 2131364256;
        public static final int tv_old = 2131364257;
        public static final int tv_preview = 2131364264;
        public static final int tv_replace = 2131364272;
        public static final int tv_sample = 2131364274;
        public static final int tv_share = 2131364282;
        public static final int tv_video = 2131364764;
        public static final int tv_vip = 2131364765;
        public static final int txt_title_tool = 2131364833;
        public static final int view_pager2 = 2131364912;
        public static final int waiting_progress = 2131364947;
        public static final int webView = 2131364950;
        public static final int web_view = 2131364951;
        public static final int xpopup_close = 2131364978;
        public static final int young = 2131364991;
        private id() {}
    }

    public static final class layout {
        public static final int pop_upload_img = 2131558963;
        public static final int fragment_mine = 2131558616;
        public static final int activity_webview_love = 2131558545;
        public static final int activity_more_setting = 2131558500;
        public static final int activity_clear_logo = 2131558456;
        public static final int fragment_home = 2131558613;
        public static final int activity_login = 2131558493;
        public static final int activity_scheme_splash = 2131558526;
        public static final int activity_common_problem = 2131558457;
        public static final int activity_subscribe_manager = 2131558537;
        public static final int fragment_guide_2 = 2131558609;
        public static final int tool_box_section_layout = 2131559480;
        public static final int tool_box_section_item_layout = 2131559479;
        public static final int fragment_guide_1 = 2131558608;
        public static final int fragment_toolbox = 2131558633;
        public static final int activity_tools_md5 = 2131558540;
        public static final int fragment_guide_3 = 2131558610;
        public static final int activity_hot_splash_ad = 2131558487;
        public static final int activity_guide_page = 2131558486;
        public static final int activity_main = 2131558494;
        public static final int activity_tools_remove_logo = 2131558541;
        public static final int xpopup_age_select = 2131559511;
        public static final int activity_splash = 2131558536;
        public static final int xpopup_gender_select = 2131559553;
        public static final int activity_agreement = 2131558447;
        public static final int activity_count_demo_image = 2131558463;
        public static final int activity_count_demo_image_item = 2131558464;
        public static final int activity_effect_picture_make_result = 2131558479;
        public static final int activity_effect_picture_video = 2131558480;
        public static final int activity_guide = 2131558485;
        public static final int activity_pure_mode = 2131558514;
        public static final int activity_tools_link_to_text = 2131558538;
        public static final int activity_tools_link_to_text_show = 2131558539;
        public static final int fragment_document = 2131558604;
        public static final int fragment_document_select = 2131558605;
        public static final int fragment_guide_page_picture = 2131558611;
        public static final int fragment_guide_page_video = 2131558612;
        public static final int item_count_demo_image = 2131558662;
        public static final int item_fragment_home_tools = 2131558673;
        public static final int item_fragment_material_tools = 2131558674;
        public static final int item_fragment_material_tools_inner = 2131558675;
        public static final int item_home_banner = 2131558676;
        public static final int item_home_big_image = 2131558677;
        public static final int item_home_common_image = 2131558678;
        public static final int item_list_pics = 2131558682;
        public static final int item_picture_make_result = 2131558695;
        public static final int xpopup_making = 2131559567;
        public static final int xpopup_photo_repair = 2131559577;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_look_cover = 2131689840;
        public static final int ic_top_clearlogo = 2131690019;
        public static final int img_main_pop_close = 2131690061;
        public static final int ic_move_bar = 2131689878;
        public static final int mine_ic_noraml_question = 2131690103;
        public static final int ic_guide_picture_face = 2131689800;
        public static final int home_fragment_bg = 2131689644;
        public static final int ic_age_seek_bar_thumb = 2131689646;
        public static final int ic_takephoto_notify = 2131690018;
        public static final int ic_guide_bottom = 2131689799;
        public static final int ic_video_template_clip_lock = 2131690033;
        private mipmap() {}
    }

    public static final class string {
        public static final int subscribe_manager = 2131887080;
        public static final int choice_photo = 2131886181;
        public static final int never_notify = 2131886486;
        public static final int open_vip = 2131886514;
        public static final int repair_title = 2131887046;
        public static final int repair_before = 2131887044;
        public static final int open_super_member = 2131886513;
        public static final int normal_member = 2131886493;
        public static final int tool_box = 2131887100;
        public static final int user_agreement = 2131887163;
        public static final int normal_qusition = 2131886494;
        public static final int open_vip_desc = 2131886515;
        public static final int privacy_agreement = 2131886534;
        public static final int repair_desc = 2131887045;
        public static final int repair_after = 2131887043;
        public static final int all_equity = 2131886139;
        public static final int quit_login = 2131887034;
        public static final int pure_mode = 2131886611;
        public static final int my_equity = 2131886485;
        public static final int login_off = 2131886404;
        public static final int contact_service = 2131886205;
        public static final int login = 2131886403;
        private string() {}
    }

    public static final class styleable {
        public static final int StripeProgressBar_is_stripe = 7;
        public static final int DoubleSidedImageView_leftText = 5;
        public static final int StripeProgressBar_start_color = 8;
        public static final int[] DoubleSidedImageView = {2130969280, 2130969281, 2130969282, 2130969311, 2130969313, 2130969779, 2130970084, 2130970358, 2130970377, 2130970498};
        public static final int DoubleSidedImageView_rightText = 6;
        public static final int DoubleSidedImageView_delimiterColor = 0;
        public static final int DoubleSidedImageView_touchMode = 9;
        public static final int StripeProgressBar_end_color = 4;
        public static final int[] StripeProgressBar = {2130968633, 2130968714, 2130968752, 2130969259, 2130969362, 2130969548, 2130969549, 2130969550, 2130970250};
        public static final int DoubleSidedImageView_drawableLeft = 3;
        public static final int DoubleSidedImageView_drawableRight = 4;
        public static final int StripeProgressBar_anim_duration = 0;
        public static final int StripeProgressBar_is_point_center = 6;
        public static final int DoubleSidedImageView_textColor = 7;
        public static final int DoubleSidedImageView_textSize = 8;
        public static final int StripeProgressBar_bg_color = 2;
        public static final int StripeProgressBar_is_anim_frame = 5;
        public static final int StripeProgressBar_current_progress = 3;
        public static final int DoubleSidedImageView_delimiterPadding = 1;
        public static final int DoubleSidedImageView_delimiterWidth = 2;
        public static final int StripeProgressBar_bar_drawable = 1;
        private styleable() {}
    }

    public static final class xml {
        public static final int network_security_config = 2132082695;
        private xml() {}
    }
    public static final class raw {
        public static final int lottie_making = 2131820560;
        private raw() {}
    }
}
