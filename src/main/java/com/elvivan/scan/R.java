package com.elvivan.scan;

public final class R {

    public static final class attr {
        public static final int anim_duration = 0x7f040039;
        public static final int bar_drawable = 0x7f04008a;
        public static final int bg_color = 0x7f0400b0;
        public static final int current_progress = 0x7f0402ab;
        public static final int delimiterColor = 0x7f0402c0;
        public static final int delimiterPadding = 0x7f0402c1;
        public static final int delimiterWidth = 0x7f0402c2;
        public static final int drawableLeft = 0x7f0402df;
        public static final int drawableRight = 0x7f0402e1;
        public static final int end_color = 0x7f040312;
        public static final int is_anim_frame = 0x7f0403cc;
        public static final int is_point_center = 0x7f0403cd;
        public static final int is_stripe = 0x7f0403ce;
        public static final int leftText = 0x7f0404b3;
        public static final int rightText = 0x7f0405e4;
        public static final int start_color = 0x7f04068a;
        public static final int textColor = 0x7f0406f6;
        public static final int textSize = 0x7f040709;
        public static final int touchMode = 0x7f040782;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int age_seek_bar = 0x7f0801f9;
        public static final int layer_gradient_rectangle_radius8_stroke = 0x7f08038e;
        public static final int update_progress_bar = 0x7f080605;

        private drawable() {
        }
    }

    public static final class id {
        public static final int age_text = 0x7f0a0edf;
        public static final int agreement_check = 0x7f0a0edc;
        public static final int agreement_text = 0x7f0a0edd;
        public static final int agreement_toggle = 0x7f0a0edb;
        public static final int close = 0x7f0a0145;
        public static final int close_button = 0x7f0a0ed6;
        public static final int hour_text = 0x7f0a0ed7;
        public static final int iv_close = 0x7f0a033a;
        public static final int iv_popup = 0x7f0a0ede;
        public static final int minute_text = 0x7f0a0ed8;
        public static final int pay_button = 0x7f0a0eda;
        public static final int second_text = 0x7f0a0ed9;
        public static final int ShadowLayoutHead = 0x7f0a0eb4;
        public static final int ad_container_view = 0x7f0a006b;
        public static final int ad_layout = 0x7f0a006d;
        public static final int ad_switch = 0x7f0a006f;
        public static final int age_seek_bar = 0x7f0a0076;
        public static final int agreement_content = 0x7f0a0077;
        public static final int all = 0x7f0a0081;
        public static final int all_equity = 0x7f0a0083;
        public static final int appCompatImageView = 0x7f0a008e;
        public static final int app_update = 0x7f0a008f;
        public static final int banner_image = 0x7f0a00ab;
        public static final int banner_view_pager = 0x7f0a00b1;
        public static final int bar_face_collect = 0x7f0a00b2;
        public static final int bar_phone_call = 0x7f0a00b3;
        public static final int bar_phone_paper = 0x7f0a00b4;
        public static final int bar_setting = 0x7f0a00b5;
        public static final int barrier = 0x7f0a00b6;
        public static final int bd = 0x7f0a00b8;
        public static final int become_boy = 0x7f0a00b9;
        public static final int become_girl = 0x7f0a00ba;
        public static final int big_shot_wall = 0x7f0a00c2;
        public static final int btn_countDown = 0x7f0a0eb5;
        public static final int btn_cover = 0x7f0a00f0;
        public static final int btn_finish = 0x7f0a00f3;
        public static final int btn_reset_agreement = 0x7f0a0eb6;
        public static final int btn_save = 0x7f0a0100;
        public static final int checkbox = 0x7f0a0134;
        public static final int choicephoto = 0x7f0a013b;
        public static final int common_problem = 0x7f0a014f;
        public static final int cons_bottom = 0x7f0a0158;
        public static final int cons_category = 0x7f0a015a;
        public static final int cons_change = 0x7f0a015b;
        public static final int cons_code = 0x7f0a015c;
        public static final int cons_preview = 0x7f0a0168;
        public static final int cons_top = 0x7f0a016e;
        public static final int contact_service = 0x7f0a0178;
        public static final int container = 0x7f0a0179;
        public static final int content = 0x7f0a017c;
        public static final int delimiter = 0x7f0a01be;
        public static final int eTxt = 0x7f0a01f1;
        public static final int equity_btn = 0x7f0a0211;
        public static final int equity_recycler = 0x7f0a0217;
        public static final int et_content = 0x7f0a0219;
        public static final int et_url = 0x7f0a021d;
        public static final int exit_app = 0x7f0a021f;
        public static final int exit_app_retain = 0x7f0a0eb7;
        public static final int experlence_immediately = 0x7f0a0253;
        public static final int file_back_top = 0x7f0a0eb8;
        public static final int group = 0x7f0a029b;
        public static final int group_count_down = 0x7f0a0eb9;
        public static final int group_video = 0x7f0a02a2;
        public static final int gsyVideoPlayer = 0x7f0a02a5;
        public static final int guide_image = 0x7f0a02a6;
        public static final int guide_title_image = 0x7f0a02ab;
        public static final int home_banner = 0x7f0a02bc;
        public static final int image = 0x7f0a02d3;
        public static final int image_bottom_logo = 0x7f0a02d6;
        public static final int image_tips = 0x7f0a0eba;
        public static final int image_watermark = 0x7f0a02ef;
        public static final int img = 0x7f0a02f2;
        public static final int img_background = 0x7f0a0ebb;
        public static final int img_bg = 0x7f0a0ebc;
        public static final int img_close = 0x7f0a0300;
        public static final int img_colse = 0x7f0a0ebd;
        public static final int img_count_bg = 0x7f0a0ebe;
        public static final int img_countdown_close = 0x7f0a0ebf;
        public static final int img_title = 0x7f0a0ec0;
        public static final int img_top = 0x7f0a0314;
        public static final int item_checked = 0x7f0a0328;
        public static final int item_locked = 0x7f0a032b;
        public static final int iv_back = 0x7f0a0336;
        public static final int iv_bg = 0x7f0a0337;
        public static final int iv_bottom = 0x7f0a0338;
        public static final int iv_cover = 0x7f0a033b;
        public static final int iv_cover_outfile = 0x7f0a033c;
        public static final int iv_create_file = 0x7f0a033d;
        public static final int iv_create_fold = 0x7f0a033e;
        public static final int iv_empty = 0x7f0a0341;
        public static final int iv_indicator = 0x7f0a0350;
        public static final int iv_md5_new = 0x7f0a0353;
        public static final int iv_md5_old = 0x7f0a0354;
        public static final int iv_order = 0x7f0a035c;
        public static final int iv_scan_count = 0x7f0a0369;
        public static final int iv_scan_measure = 0x7f0a036a;
        public static final int iv_scan_measure_pic = 0x7f0a036b;
        public static final int iv_scan_measure_square = 0x7f0a036c;
        public static final int iv_select = 0x7f0a036d;
        public static final int iv_top = 0x7f0a0378;
        public static final int iv_top_left = 0x7f0a0379;
        public static final int iv_vip = 0x7f0a037b;
        public static final int layer_beian = 0x7f0a05e9;
        public static final int layer_outFile = 0x7f0a05ee;
        public static final int layer_result = 0x7f0a05ef;
        public static final int layer_title_layout = 0x7f0a05f3;
        public static final int layout_agreement = 0x7f0a0ec1;
        public static final int layout_retain = 0x7f0a0ec2;
        public static final int layout_xy_cover = 0x7f0a0ec3;
        public static final int linear = 0x7f0a0619;
        public static final int linear_top = 0x7f0a061a;
        public static final int loading_group = 0x7f0a0638;
        public static final int logoff = 0x7f0a0640;
        public static final int lottie_document = 0x7f0a0643;
        public static final int lottie_home = 0x7f0a0644;
        public static final int lottie_loading = 0x7f0a0647;
        public static final int lottie_mine = 0x7f0a0648;
        public static final int lottie_scan = 0x7f0a0649;
        public static final int lottie_tools = 0x7f0a064a;
        public static final int lottie_view = 0x7f0a064b;
        public static final int mine_menu = 0x7f0a0695;
        public static final int mobile_input = 0x7f0a0699;
        public static final int mobile_login = 0x7f0a069a;
        public static final int mobile_login_layout = 0x7f0a069b;
        public static final int next_step = 0x7f0a06d6;
        public static final int notice_push = 0x7f0a06e7;
        public static final int notify_scan = 0x7f0a06ee;
        public static final int old = 0x7f0a06fb;
        public static final int open_super_member = 0x7f0a0704;
        public static final int open_vip = 0x7f0a0705;
        public static final int page_finish = 0x7f0a0717;
        public static final int payment_agreement = 0x7f0a0723;
        public static final int payment_agreement_checkbox = 0x7f0a0724;
        public static final int payment_placeholder = 0x7f0a0ec4;
        public static final int photo_style_image = 0x7f0a072d;
        public static final int preview_image = 0x7f0a0751;
        public static final int privacy_agreement = 0x7f0a0753;
        public static final int progress_seek_bar = 0x7f0a075c;
        public static final int pure_mode = 0x7f0a076f;
        public static final int quit_login = 0x7f0a0793;
        public static final int qy_layout = 0x7f0a0794;
        public static final int recyclerView = 0x7f0a079e;
        public static final int recycler_view = 0x7f0a07a5;
        public static final int rv_feature = 0x7f0a07e2;
        public static final int rv_file = 0x7f0a07e3;
        public static final int rv_inner = 0x7f0a07e5;
        public static final int rv_recommend = 0x7f0a07e6;
        public static final int rv_tools = 0x7f0a07e8;
        public static final int save_image = 0x7f0a07eb;
        public static final int scroll_view = 0x7f0a07fe;
        public static final int select = 0x7f0a080e;
        public static final int select_age = 0x7f0a0811;
        public static final int send_sms_code = 0x7f0a0832;
        public static final int shadowLayout_video = 0x7f0a083b;
        public static final int skip_guide = 0x7f0a0852;
        public static final int smart_refresh_layout = 0x7f0a0858;
        public static final int sms_code_input = 0x7f0a085a;
        public static final int start_app = 0x7f0a087e;
        public static final int start_app_retain = 0x7f0a0ec5;
        public static final int start_change = 0x7f0a0882;
        public static final int start_pay = 0x7f0a0893;
        public static final int stripe_progress_bar_text = 0x7f0a08aa;
        public static final int subscribe_manager = 0x7f0a08af;
        public static final int switch_button_ad = 0x7f0a0ec6;
        public static final int switch_button_notice = 0x7f0a0ec7;
        public static final int tab_document = 0x7f0a08b8;
        public static final int tab_home = 0x7f0a08ba;
        public static final int tab_layout = 0x7f0a08bb;
        public static final int tab_mine = 0x7f0a08bc;
        public static final int tab_scan = 0x7f0a08c1;
        public static final int tab_tools = 0x7f0a08c2;
        public static final int textView2 = 0x7f0a08ec;
        public static final int title = 0x7f0a0909;
        public static final int title_bar = 0x7f0a090c;
        public static final int top_search = 0x7f0a0920;
        public static final int tv_add = 0x7f0a0942;
        public static final int tv_all = 0x7f0a0944;
        public static final int tv_audio = 0x7f0a094c;
        public static final int tv_complete = 0x7f0a0956;
        public static final int tv_content = 0x7f0a0959;
        public static final int tv_copy = 0x7f0a095a;
        public static final int tv_detail1 = 0x7f0a0963;
        public static final int tv_detail2 = 0x7f0a0964;
        public static final int tv_image = 0x7f0a0978;
        public static final int tv_login = 0x7f0a0983;
        public static final int tv_move_copy = 0x7f0a0990;
        public static final int tv_name = 0x7f0a0991;
        public static final int tv_name2 = 0x7f0a0992;
        public static final int tv_name_outfile = 0x7f0a0993;
        public static final int tv_new = 0x7f0a0994;
        public static final int tv_next = 0x7f0a0996;
        public static final int tv_none = 0x7f0a099b;
        public static final int tv_ok = 0x7f0a09a0;
        public static final int tv_old = 0x7f0a09a1;
        public static final int tv_preview = 0x7f0a09a8;
        public static final int tv_replace = 0x7f0a09b0;
        public static final int tv_sample = 0x7f0a09b2;
        public static final int tv_save = 0x7f0a09b4;
        public static final int tv_share = 0x7f0a09ba;
        public static final int tv_title = 0x7f0a0b95;
        public static final int tv_video = 0x7f0a0b9c;
        public static final int tv_vip = 0x7f0a0b9d;
        public static final int tx_bottom_text = 0x7f0a0ec8;
        public static final int txt_company = 0x7f0a0baf;
        public static final int txt_content = 0x7f0a0bb0;
        public static final int txt_copy_clear = 0x7f0a0bb1;
        public static final int txt_copy_title = 0x7f0a0bb2;
        public static final int txt_count_price = 0x7f0a0ec9;
        public static final int txt_countdown = 0x7f0a0eca;
        public static final int txt_mill = 0x7f0a0ecb;
        public static final int txt_min = 0x7f0a0ecc;
        public static final int txt_more_tool = 0x7f0a0bc0;
        public static final int txt_next = 0x7f0a0ecd;
        public static final int txt_num_beian = 0x7f0a0bc5;
        public static final int txt_other_count = 0x7f0a0ece;
        public static final int txt_pay = 0x7f0a0ecf;
        public static final int txt_pay_content = 0x7f0a0ed0;
        public static final int txt_sec = 0x7f0a0ed1;
        public static final int txt_skip_mAd = 0x7f0a0bd7;
        public static final int txt_start = 0x7f0a0bd8;
        public static final int txt_title = 0x7f0a0bdc;
        public static final int txt_title_tool = 0x7f0a0be1;
        public static final int txt_video_tile = 0x7f0a0be2;
        public static final int user_agreement = 0x7f0a0bf8;
        public static final int user_agreement_content = 0x7f0a0bf9;
        public static final int user_avatar = 0x7f0a0bfa;
        public static final int user_name = 0x7f0a0bfd;
        public static final int video_player = 0x7f0a0c0f;
        public static final int view = 0x7f0a0c16;
        public static final int view_background = 0x7f0a0ed2;
        public static final int view_background_bottom = 0x7f0a0ed3;
        public static final int view_bottom = 0x7f0a0c1e;
        public static final int view_bottom_white = 0x7f0a0ed4;
        public static final int view_check_expand = 0x7f0a0e76;
        public static final int view_line = 0x7f0a0c2b;
        public static final int view_pager2 = 0x7f0a0c30;
        public static final int vip_desc = 0x7f0a0c4a;
        public static final int vipimage = 0x7f0a0c4d;
        public static final int waiting_progress = 0x7f0a0c53;
        public static final int webView = 0x7f0a0c56;
        public static final int web_view = 0x7f0a0c57;
        public static final int xpopup_close = 0x7f0a0c72;
        public static final int xpopup_title = 0x7f0a0c7c;
        public static final int xpopup_title_retain = 0x7f0a0ed5;
        public static final int young = 0x7f0a0c7f;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_agreement = 0x7f0d002f;
        public static final int activity_clear_logo = 0x7f0d0038;
        public static final int activity_common_problem = 0x7f0d0039;
        public static final int activity_count_demo_image = 0x7f0d003f;
        public static final int activity_count_demo_image_item = 0x7f0d0040;
        public static final int activity_coupon = 0x7f0d04b0;
        public static final int activity_effect_picture_make_result = 0x7f0d004f;
        public static final int activity_effect_picture_video = 0x7f0d0050;
        public static final int activity_guide = 0x7f0d0055;
        public static final int activity_guide_page = 0x7f0d0056;
        public static final int activity_hot_splash_ad = 0x7f0d0057;
        public static final int activity_login = 0x7f0d005d;
        public static final int activity_main = 0x7f0d005e;
        public static final int activity_more_setting = 0x7f0d0064;
        public static final int activity_pure_mode = 0x7f0d0072;
        public static final int activity_scheme_splash = 0x7f0d007e;
        public static final int activity_splash = 0x7f0d0088;
        public static final int activity_subscribe_manager = 0x7f0d0089;
        public static final int activity_tools_link_to_text = 0x7f0d008a;
        public static final int activity_tools_link_to_text_show = 0x7f0d008b;
        public static final int activity_tools_md5 = 0x7f0d008c;
        public static final int activity_tools_remove_logo = 0x7f0d008d;
        public static final int activity_webview_love = 0x7f0d0091;
        public static final int dialog_bottom_coupon = 0x7f0d04b1;
        public static final int dialog_bottom_firstvip = 0x7f0d04b2;
        public static final int dialog_center_coupon = 0x7f0d04b3;
        public static final int dialog_retain_coupon = 0x7f0d04b4;
        public static final int fragment_document = 0x7f0d00cc;
        public static final int fragment_document_select = 0x7f0d00cd;
        public static final int fragment_guide_1 = 0x7f0d00d0;
        public static final int fragment_guide_2 = 0x7f0d00d1;
        public static final int fragment_guide_3 = 0x7f0d00d2;
        public static final int fragment_guide_page_picture = 0x7f0d00d3;
        public static final int fragment_guide_page_video = 0x7f0d00d4;
        public static final int fragment_home = 0x7f0d00d5;
        public static final int fragment_mine = 0x7f0d00d8;
        public static final int fragment_toolbox = 0x7f0d00e9;
        public static final int item_count_demo_image = 0x7f0d0106;
        public static final int item_fragment_home_tools = 0x7f0d0111;
        public static final int item_fragment_material_tools = 0x7f0d0112;
        public static final int item_fragment_material_tools_inner = 0x7f0d0113;
        public static final int item_home_banner = 0x7f0d0114;
        public static final int item_home_big_image = 0x7f0d0115;
        public static final int item_home_big_imagesecond = 0x7f0d04b5;
        public static final int item_home_common_image = 0x7f0d0116;
        public static final int item_list_pics = 0x7f0d011a;
        public static final int item_picture_make_result = 0x7f0d0127;
        public static final int layout_guide_document = 0x7f0d04b6;
        public static final int pop_upload_img = 0x7f0d0233;
        public static final int tool_box_section_item_layout = 0x7f0d0437;
        public static final int tool_box_section_layout = 0x7f0d0438;
        public static final int xpopup_age_select = 0x7f0d0457;
        public static final int xpopup_gender_select = 0x7f0d0481;
        public static final int xpopup_making = 0x7f0d048f;
        public static final int xpopup_photo_repair = 0x7f0d0499;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int home_fragment_bg = 0x7f0f00ac;
        public static final int coupon_center_bg = 0x7f0f031c;
        public static final int coupon_center_title = 0x7f0f031d;
        public static final int coupon_center_titlenocount = 0x7f0f031e;
        public static final int coupon_close = 0x7f0f031f;
        public static final int firstvip_xy_top = 0x7f0f0320;
        public static final int ic_age_seek_bar_thumb = 0x7f0f00ae;
        public static final int ic_coutdown_bg = 0x7f0f0321;
        public static final int ic_guide_bottom = 0x7f0f0147;
        public static final int ic_guide_picture_face = 0x7f0f0148;
        public static final int ic_look_cover = 0x7f0f0170;
        public static final int ic_move_bar = 0x7f0f0196;
        public static final int ic_retainpop_close = 0x7f0f0322;
        public static final int ic_takephoto_notify = 0x7f0f0222;
        public static final int ic_top_clearlogo = 0x7f0f0223;
        public static final int ic_video_template_clip_lock = 0x7f0f0231;
        public static final int img_main_pop_close = 0x7f0f024d;
        public static final int mine_ic_noraml_question = 0x7f0f0277;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int lottie_making = 0x7f110010;

        private raw() {
        }
    }

    public static final class string {
        public static final int all_equity = 0x7f12003b;
        public static final int choice_photo = 0x7f120065;
        public static final int contact_service = 0x7f12007d;
        public static final int login = 0x7f120143;
        public static final int login_off = 0x7f120144;
        public static final int my_equity = 0x7f120195;
        public static final int never_notify = 0x7f120196;
        public static final int normal_member = 0x7f12019d;
        public static final int normal_qusition = 0x7f12019e;
        public static final int open_super_member = 0x7f1201b1;
        public static final int open_vip = 0x7f1201b2;
        public static final int open_vip_desc = 0x7f1201b3;
        public static final int privacy_agreement = 0x7f1201c6;
        public static final int pure_mode = 0x7f120213;
        public static final int quit_login = 0x7f1203ba;
        public static final int repair_after = 0x7f1203c3;
        public static final int repair_before = 0x7f1203c4;
        public static final int repair_desc = 0x7f1203c5;
        public static final int repair_title = 0x7f1203c6;
        public static final int subscribe_manager = 0x7f1203e8;
        public static final int tool_box = 0x7f1203fc;
        public static final int user_agreement = 0x7f12043b;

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
        public static final int network_security_config = 0x7f150007;

        private xml() {
        }
    }
}
