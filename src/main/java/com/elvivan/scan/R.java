package com.elvivan.scan;

public final class R {

    public static final class attr {
        public static final int anim_duration = 0x7f04003a;
        public static final int bar_drawable = 0x7f040097;
        public static final int bg_color = 0x7f0400be;
        public static final int current_progress = 0x7f0402d5;
        public static final int delimiterColor = 0x7f0402ec;
        public static final int delimiterPadding = 0x7f0402ed;
        public static final int delimiterWidth = 0x7f0402ee;
        public static final int drawableLeft = 0x7f04030b;
        public static final int drawableRight = 0x7f04030d;
        public static final int end_color = 0x7f040340;
        public static final int is_anim_frame = 0x7f040412;
        public static final int is_point_center = 0x7f040413;
        public static final int is_stripe = 0x7f040414;
        public static final int leftText = 0x7f0404f9;
        public static final int rightText = 0x7f04064b;
        public static final int start_color = 0x7f040712;
        public static final int textColor = 0x7f040782;
        public static final int textSize = 0x7f040795;
        public static final int touchMode = 0x7f040815;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int age_seek_bar = 0x7f08021b;
        public static final int layer_gradient_rectangle_radius8_stroke = 0x7f080402;
        public static final int update_progress_bar = 0x7f08069e;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ShadowLayoutHead = 0x7f0a0020;
        public static final int ad_container_view = 0x7f0a006c;
        public static final int ad_layout = 0x7f0a006e;
        public static final int ad_switch = 0x7f0a0070;
        public static final int age_seek_bar = 0x7f0a0077;
        public static final int agreement_content = 0x7f0a0078;
        public static final int all = 0x7f0a0082;
        public static final int all_equity = 0x7f0a0084;
        public static final int appCompatImageView = 0x7f0a008f;
        public static final int app_update = 0x7f0a0090;
        public static final int banner_image = 0x7f0a00ab;
        public static final int banner_view_pager = 0x7f0a00ad;
        public static final int bar_face_collect = 0x7f0a00ae;
        public static final int bar_phone_call = 0x7f0a00af;
        public static final int bar_phone_paper = 0x7f0a00b0;
        public static final int bar_setting = 0x7f0a00b1;
        public static final int barrier = 0x7f0a00b2;
        public static final int bd = 0x7f0a00b4;
        public static final int become_boy = 0x7f0a00b5;
        public static final int become_girl = 0x7f0a00b6;
        public static final int big_shot_wall = 0x7f0a00be;
        public static final int btn_countDown = 0x7f0a00ea;
        public static final int btn_cover = 0x7f0a00ec;
        public static final int btn_finish = 0x7f0a00f0;
        public static final int btn_reset_agreement = 0x7f0a00fd;
        public static final int btn_save = 0x7f0a00fe;
        public static final int checkbox = 0x7f0a0135;
        public static final int choicephoto = 0x7f0a0137;
        public static final int common_problem = 0x7f0a014b;
        public static final int cons_bottom = 0x7f0a0154;
        public static final int cons_category = 0x7f0a0156;
        public static final int cons_change = 0x7f0a0157;
        public static final int cons_code = 0x7f0a0158;
        public static final int cons_preview = 0x7f0a0164;
        public static final int cons_top = 0x7f0a016a;
        public static final int contact_service = 0x7f0a0176;
        public static final int container = 0x7f0a0177;
        public static final int content = 0x7f0a017a;
        public static final int delimiter = 0x7f0a01bd;
        public static final int eTxt = 0x7f0a01ee;
        public static final int equity_btn = 0x7f0a020f;
        public static final int equity_recycler = 0x7f0a0215;
        public static final int et_content = 0x7f0a0217;
        public static final int et_url = 0x7f0a021b;
        public static final int exit_app = 0x7f0a021d;
        public static final int exit_app_retain = 0x7f0a021e;
        public static final int experlence_immediately = 0x7f0a0252;
        public static final int file_back_top = 0x7f0a025c;
        public static final int group = 0x7f0a029b;
        public static final int group_count_down = 0x7f0a02a2;
        public static final int group_video = 0x7f0a02b3;
        public static final int gsyVideoPlayer = 0x7f0a02b6;
        public static final int guide_image = 0x7f0a02b7;
        public static final int guide_title_image = 0x7f0a02bd;
        public static final int home_banner = 0x7f0a02cb;
        public static final int image = 0x7f0a02e2;
        public static final int image_bottom_logo = 0x7f0a02e5;
        public static final int image_tips = 0x7f0a02f8;
        public static final int image_watermark = 0x7f0a0300;
        public static final int img = 0x7f0a0303;
        public static final int img_background = 0x7f0a030d;
        public static final int img_bg = 0x7f0a030f;
        public static final int img_close = 0x7f0a031d;
        public static final int img_colse = 0x7f0a031e;
        public static final int img_count_bg = 0x7f0a031f;
        public static final int img_countdown_close = 0x7f0a0320;
        public static final int img_title = 0x7f0a034a;
        public static final int img_top = 0x7f0a034b;
        public static final int item_checked = 0x7f0a0363;
        public static final int item_locked = 0x7f0a0366;
        public static final int iv_back = 0x7f0a0371;
        public static final int iv_bg = 0x7f0a0372;
        public static final int iv_bottom = 0x7f0a0373;
        public static final int iv_cover = 0x7f0a0376;
        public static final int iv_cover_outfile = 0x7f0a0377;
        public static final int iv_create_file = 0x7f0a0378;
        public static final int iv_create_fold = 0x7f0a0379;
        public static final int iv_empty = 0x7f0a037c;
        public static final int iv_indicator = 0x7f0a038b;
        public static final int iv_md5_new = 0x7f0a038e;
        public static final int iv_md5_old = 0x7f0a038f;
        public static final int iv_order = 0x7f0a0397;
        public static final int iv_scan_count = 0x7f0a03a4;
        public static final int iv_scan_measure = 0x7f0a03a5;
        public static final int iv_scan_measure_pic = 0x7f0a03a6;
        public static final int iv_scan_measure_square = 0x7f0a03a7;
        public static final int iv_select = 0x7f0a03a8;
        public static final int iv_top = 0x7f0a03b3;
        public static final int iv_top_left = 0x7f0a03b4;
        public static final int iv_vip = 0x7f0a03b6;
        public static final int layer_beian = 0x7f0a0626;
        public static final int layer_outFile = 0x7f0a062b;
        public static final int layer_result = 0x7f0a062c;
        public static final int layer_title_layout = 0x7f0a0630;
        public static final int layout_agreement = 0x7f0a0634;
        public static final int layout_retain = 0x7f0a0637;
        public static final int layout_xy_cover = 0x7f0a063c;
        public static final int linear = 0x7f0a0658;
        public static final int linear_top = 0x7f0a0659;
        public static final int loading_group = 0x7f0a0678;
        public static final int logoff = 0x7f0a0681;
        public static final int lottie_document = 0x7f0a0684;
        public static final int lottie_home = 0x7f0a0685;
        public static final int lottie_loading = 0x7f0a0688;
        public static final int lottie_mine = 0x7f0a0689;
        public static final int lottie_scan = 0x7f0a068a;
        public static final int lottie_tools = 0x7f0a068b;
        public static final int lottie_view = 0x7f0a068c;
        public static final int mine_menu = 0x7f0a06d8;
        public static final int mobile_input = 0x7f0a06dc;
        public static final int mobile_login = 0x7f0a06dd;
        public static final int mobile_login_layout = 0x7f0a06de;
        public static final int next_step = 0x7f0a0719;
        public static final int notice_push = 0x7f0a072a;
        public static final int notify_scan = 0x7f0a0731;
        public static final int old = 0x7f0a073e;
        public static final int open_super_member = 0x7f0a0747;
        public static final int open_vip = 0x7f0a0748;
        public static final int page_finish = 0x7f0a075a;
        public static final int payment_agreement = 0x7f0a0767;
        public static final int payment_agreement_checkbox = 0x7f0a0768;
        public static final int payment_placeholder = 0x7f0a076b;
        public static final int photo_style_image = 0x7f0a0772;
        public static final int preview_image = 0x7f0a0797;
        public static final int privacy_agreement = 0x7f0a0799;
        public static final int progress_seek_bar = 0x7f0a07a2;
        public static final int pure_mode = 0x7f0a07b5;
        public static final int quit_login = 0x7f0a07b9;
        public static final int qy_layout = 0x7f0a07ba;
        public static final int recyclerView = 0x7f0a07c4;
        public static final int recycler_view = 0x7f0a07cb;
        public static final int rv_feature = 0x7f0a080a;
        public static final int rv_file = 0x7f0a080b;
        public static final int rv_inner = 0x7f0a080d;
        public static final int rv_recommend = 0x7f0a080e;
        public static final int rv_tools = 0x7f0a0810;
        public static final int save_image = 0x7f0a0813;
        public static final int scroll_view = 0x7f0a0826;
        public static final int select = 0x7f0a0844;
        public static final int select_age = 0x7f0a0847;
        public static final int send_sms_code = 0x7f0a0868;
        public static final int shadowLayout_video = 0x7f0a0871;
        public static final int skip_guide = 0x7f0a0888;
        public static final int smart_refresh_layout = 0x7f0a0890;
        public static final int sms_code_input = 0x7f0a0895;
        public static final int start_app = 0x7f0a08b9;
        public static final int start_app_retain = 0x7f0a08ba;
        public static final int start_change = 0x7f0a08be;
        public static final int start_pay = 0x7f0a08cf;
        public static final int stripe_progress_bar_text = 0x7f0a08e6;
        public static final int subscribe_manager = 0x7f0a08eb;
        public static final int switch_button_ad = 0x7f0a08f2;
        public static final int switch_button_notice = 0x7f0a08f3;
        public static final int tab_document = 0x7f0a08f6;
        public static final int tab_home = 0x7f0a08f8;
        public static final int tab_layout = 0x7f0a08f9;
        public static final int tab_mine = 0x7f0a08fa;
        public static final int tab_scan = 0x7f0a08ff;
        public static final int tab_tools = 0x7f0a0900;
        public static final int textView2 = 0x7f0a0926;
        public static final int title = 0x7f0a0944;
        public static final int title_bar = 0x7f0a0947;
        public static final int top_search = 0x7f0a095d;
        public static final int tv_add = 0x7f0a0982;
        public static final int tv_all = 0x7f0a0984;
        public static final int tv_audio = 0x7f0a098c;
        public static final int tv_complete = 0x7f0a0996;
        public static final int tv_content = 0x7f0a0999;
        public static final int tv_copy = 0x7f0a099a;
        public static final int tv_detail1 = 0x7f0a09a3;
        public static final int tv_detail2 = 0x7f0a09a4;
        public static final int tv_image = 0x7f0a09b8;
        public static final int tv_login = 0x7f0a09c3;
        public static final int tv_move_copy = 0x7f0a09d0;
        public static final int tv_name = 0x7f0a09d1;
        public static final int tv_name2 = 0x7f0a09d2;
        public static final int tv_name_outfile = 0x7f0a09d3;
        public static final int tv_new = 0x7f0a09d4;
        public static final int tv_next = 0x7f0a09d6;
        public static final int tv_none = 0x7f0a09db;
        public static final int tv_ok = 0x7f0a09e0;
        public static final int tv_old = 0x7f0a09e1;
        public static final int tv_preview = 0x7f0a09e8;
        public static final int tv_replace = 0x7f0a09f0;
        public static final int tv_sample = 0x7f0a09f2;
        public static final int tv_save = 0x7f0a09f4;
        public static final int tv_share = 0x7f0a09fa;
        public static final int tv_title = 0x7f0a0bd5;
        public static final int tv_video = 0x7f0a0bdc;
        public static final int tv_vip = 0x7f0a0bdd;
        public static final int tx_bottom_text = 0x7f0a0beb;
        public static final int txt_company = 0x7f0a0bf0;
        public static final int txt_content = 0x7f0a0bf1;
        public static final int txt_copy_clear = 0x7f0a0bf2;
        public static final int txt_copy_title = 0x7f0a0bf3;
        public static final int txt_count_price = 0x7f0a0bf4;
        public static final int txt_countdown = 0x7f0a0bf5;
        public static final int txt_mill = 0x7f0a0c03;
        public static final int txt_min = 0x7f0a0c04;
        public static final int txt_more_tool = 0x7f0a0c05;
        public static final int txt_next = 0x7f0a0c09;
        public static final int txt_num_beian = 0x7f0a0c0b;
        public static final int txt_other_count = 0x7f0a0c0d;
        public static final int txt_pay = 0x7f0a0c0e;
        public static final int txt_pay_content = 0x7f0a0c0f;
        public static final int txt_sec = 0x7f0a0c1c;
        public static final int txt_skip_mAd = 0x7f0a0c22;
        public static final int txt_start = 0x7f0a0c23;
        public static final int txt_title = 0x7f0a0c27;
        public static final int txt_title_tool = 0x7f0a0c2c;
        public static final int txt_video_tile = 0x7f0a0c2d;
        public static final int user_agreement = 0x7f0a0c43;
        public static final int user_agreement_content = 0x7f0a0c44;
        public static final int user_avatar = 0x7f0a0c45;
        public static final int user_name = 0x7f0a0c48;
        public static final int video_player = 0x7f0a0c58;
        public static final int view = 0x7f0a0c5f;
        public static final int view_background = 0x7f0a0c65;
        public static final int view_background_bottom = 0x7f0a0c66;
        public static final int view_bottom = 0x7f0a0c6a;
        public static final int view_bottom_white = 0x7f0a0c6c;
        public static final int view_check_expand = 0x7f0a0c72;
        public static final int view_line = 0x7f0a0c7b;
        public static final int view_pager2 = 0x7f0a0c80;
        public static final int vip_desc = 0x7f0a0c9b;
        public static final int vipimage = 0x7f0a0c9e;
        public static final int waiting_progress = 0x7f0a0ca4;
        public static final int webView = 0x7f0a0ca7;
        public static final int web_view = 0x7f0a0ca8;
        public static final int xpopup_close = 0x7f0a0cc4;
        public static final int xpopup_title = 0x7f0a0cce;
        public static final int xpopup_title_retain = 0x7f0a0ccf;
        public static final int young = 0x7f0a0cd2;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_agreement = 0x7f0d002f;
        public static final int activity_clear_logo = 0x7f0d0038;
        public static final int activity_common_problem = 0x7f0d0039;
        public static final int activity_count_demo_image = 0x7f0d003f;
        public static final int activity_count_demo_image_item = 0x7f0d0040;
        public static final int activity_coupon = 0x7f0d0044;
        public static final int activity_effect_picture_make_result = 0x7f0d0050;
        public static final int activity_effect_picture_video = 0x7f0d0051;
        public static final int activity_guide = 0x7f0d0056;
        public static final int activity_guide_page = 0x7f0d0057;
        public static final int activity_hot_splash_ad = 0x7f0d0058;
        public static final int activity_login = 0x7f0d005f;
        public static final int activity_main = 0x7f0d0060;
        public static final int activity_more_setting = 0x7f0d0066;
        public static final int activity_pure_mode = 0x7f0d0074;
        public static final int activity_scheme_splash = 0x7f0d0080;
        public static final int activity_splash = 0x7f0d008a;
        public static final int activity_subscribe_manager = 0x7f0d008b;
        public static final int activity_tools_link_to_text = 0x7f0d008c;
        public static final int activity_tools_link_to_text_show = 0x7f0d008d;
        public static final int activity_tools_md5 = 0x7f0d008e;
        public static final int activity_tools_remove_logo = 0x7f0d008f;
        public static final int activity_webview_love = 0x7f0d0093;
        public static final int dialog_bottom_coupon = 0x7f0d00b2;
        public static final int dialog_bottom_firstvip = 0x7f0d00b3;
        public static final int dialog_center_coupon = 0x7f0d00b4;
        public static final int dialog_retain_coupon = 0x7f0d00b5;
        public static final int fragment_document = 0x7f0d00d2;
        public static final int fragment_document_select = 0x7f0d00d3;
        public static final int fragment_guide_1 = 0x7f0d00d6;
        public static final int fragment_guide_2 = 0x7f0d00d7;
        public static final int fragment_guide_3 = 0x7f0d00d8;
        public static final int fragment_guide_page_picture = 0x7f0d00d9;
        public static final int fragment_guide_page_video = 0x7f0d00da;
        public static final int fragment_home = 0x7f0d00db;
        public static final int fragment_mine = 0x7f0d00de;
        public static final int fragment_toolbox = 0x7f0d00ef;
        public static final int item_count_demo_image = 0x7f0d010c;
        public static final int item_fragment_home_tools = 0x7f0d0117;
        public static final int item_fragment_material_tools = 0x7f0d0118;
        public static final int item_fragment_material_tools_inner = 0x7f0d0119;
        public static final int item_home_banner = 0x7f0d011a;
        public static final int item_home_big_image = 0x7f0d011b;
        public static final int item_home_big_imagesecond = 0x7f0d011c;
        public static final int item_home_common_image = 0x7f0d011d;
        public static final int item_list_pics = 0x7f0d0121;
        public static final int item_picture_make_result = 0x7f0d012f;
        public static final int layout_guide_document = 0x7f0d01e0;
        public static final int pop_upload_img = 0x7f0d0242;
        public static final int tool_box_section_item_layout = 0x7f0d0432;
        public static final int tool_box_section_layout = 0x7f0d0433;
        public static final int xpopup_age_select = 0x7f0d0452;
        public static final int xpopup_gender_select = 0x7f0d047c;
        public static final int xpopup_making = 0x7f0d048a;
        public static final int xpopup_photo_repair = 0x7f0d0494;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int coupon_center_bg = 0x7f10009b;
        public static final int coupon_center_title = 0x7f10009c;
        public static final int coupon_center_titlenocount = 0x7f10009d;
        public static final int coupon_close = 0x7f1000a1;
        public static final int firstvip_xy_top = 0x7f1000be;
        public static final int ic_age_seek_bar_thumb = 0x7f1000c4;
        public static final int ic_coutdown_bg = 0x7f10013f;
        public static final int ic_guide_bottom = 0x7f100161;
        public static final int ic_guide_picture_face = 0x7f100162;
        public static final int ic_look_cover = 0x7f100192;
        public static final int ic_move_bar = 0x7f1001b8;
        public static final int ic_retainpop_close = 0x7f100211;
        public static final int ic_takephoto_notify = 0x7f100248;
        public static final int ic_top_clearlogo = 0x7f100249;
        public static final int ic_video_template_clip_lock = 0x7f100257;
        public static final int img_main_pop_close = 0x7f100273;
        public static final int mine_ic_noraml_question = 0x7f10029d;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int lottie_making = 0x7f120010;

        private raw() {
        }
    }

    public static final class string {
        public static final int all_equity = 0x7f13003d;
        public static final int choice_photo = 0x7f130073;
        public static final int contact_service = 0x7f13008b;
        public static final int login = 0x7f130179;
        public static final int login_off = 0x7f13017a;
        public static final int my_equity = 0x7f1301e7;
        public static final int never_notify = 0x7f1301e8;
        public static final int normal_member = 0x7f1301ef;
        public static final int normal_qusition = 0x7f1301f0;
        public static final int open_super_member = 0x7f130203;
        public static final int open_vip = 0x7f130204;
        public static final int open_vip_desc = 0x7f130205;
        public static final int privacy_agreement = 0x7f130219;
        public static final int pure_mode = 0x7f130266;
        public static final int quit_login = 0x7f13040d;
        public static final int repair_after = 0x7f130416;
        public static final int repair_before = 0x7f130417;
        public static final int repair_desc = 0x7f130418;
        public static final int repair_title = 0x7f130419;
        public static final int subscribe_manager = 0x7f130441;
        public static final int tool_box = 0x7f130455;
        public static final int user_agreement = 0x7f130495;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] DoubleSidedImageView = {
            com.elvivan.scan.R.attr.delimiterColor,
            com.elvivan.scan.R.attr.delimiterPadding,
            com.elvivan.scan.R.attr.delimiterWidth,
            com.elvivan.scan.R.attr.drawableLeft,
            com.elvivan.scan.R.attr.drawableRight,
            com.elvivan.scan.R.attr.leftText,
            com.elvivan.scan.R.attr.rightText,
            com.elvivan.scan.R.attr.textColor,
            com.elvivan.scan.R.attr.textSize,
            com.elvivan.scan.R.attr.touchMode
        };
        public static final int DoubleSidedImageView_delimiterColor = 0;
        public static final int DoubleSidedImageView_delimiterPadding = 1;
        public static final int DoubleSidedImageView_delimiterWidth = 2;
        public static final int DoubleSidedImageView_drawableLeft = 3;
        public static final int DoubleSidedImageView_drawableRight = 4;
        public static final int DoubleSidedImageView_leftText = 5;
        public static final int DoubleSidedImageView_rightText = 6;
        public static final int DoubleSidedImageView_textColor = 7;
        public static final int DoubleSidedImageView_textSize = 8;
        public static final int DoubleSidedImageView_touchMode = 9;
        public static final int[] StripeProgressBar = {
            com.elvivan.scan.R.attr.anim_duration,
            com.elvivan.scan.R.attr.bar_drawable,
            com.elvivan.scan.R.attr.bg_color,
            com.elvivan.scan.R.attr.current_progress,
            com.elvivan.scan.R.attr.end_color,
            com.elvivan.scan.R.attr.is_anim_frame,
            com.elvivan.scan.R.attr.is_point_center,
            com.elvivan.scan.R.attr.is_stripe,
            com.elvivan.scan.R.attr.start_color
        };
        public static final int StripeProgressBar_anim_duration = 0;
        public static final int StripeProgressBar_bar_drawable = 1;
        public static final int StripeProgressBar_bg_color = 2;
        public static final int StripeProgressBar_current_progress = 3;
        public static final int StripeProgressBar_end_color = 4;
        public static final int StripeProgressBar_is_anim_frame = 5;
        public static final int StripeProgressBar_is_point_center = 6;
        public static final int StripeProgressBar_is_stripe = 7;
        public static final int StripeProgressBar_start_color = 8;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f160006;

        private xml() {
        }
    }
}
