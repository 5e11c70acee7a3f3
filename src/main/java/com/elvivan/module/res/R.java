package com.elvivan.module.res;

public final class R {

    public static final class array {
        public static final int common_camera_capture = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int agreement_new_color = 2131099682;
        public static final int agreement_normal_color = 2131099683;
        public static final int c_1D1F2F = 2131099726;
        public static final int c_1FE9CA_63 = 2131099727;
        public static final int c_3799FF = 2131099741;
        public static final int c_3799FF_20 = 2131099742;
        public static final int c_3799FF_e8 = 2131099743;
        public static final int c_3799ff_1a = 2131099744;
        public static final int c_3799ff_26 = 2131099745;
        public static final int c_3799ff_63 = 2131099746;
        public static final int c_3799ff_80 = 2131099747;
        public static final int c_buttonend = 2131099819;
        public static final int c_buttonstart = 2131099820;
        public static final int c_ecba79 = 2131099847;
        public static final int c_f0D3BB = 2131099854;
        public static final int c_theme_end_color = 2131099892;
        public static final int c_theme_start_color = 2131099893;
        public static final int camera_background_color = 2131099896;
        public static final int camera_pagetxt_color_false = 2131099897;
        public static final int camera_pagetxt_color_true = 2131099898;
        public static final int camera_single_mutial_color_false = 2131099899;
        public static final int camera_single_mutial_color_true = 2131099900;
        public static final int camera_tab_defcolor = 2131099901;
        public static final int main_tab_color = 2131100437;
        public static final int res_theme_color = 2131100710;
        public static final int res_theme_progress = 2131100711;
        public static final int theme_color = 2131100728;

        private color() {
        }
    }

    public static final class dimen {
        public static final int res_page_corner = 2131166677;
        public static final int res_view_corner = 2131166678;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int checkbox_selected_drawable = 2131231369;
        public static final int ic_checkbox_selected = 2131231488;
        public static final int ic_checkbox_unselected = 2131231489;
        public static final int ic_leo_tips_bg = 2131231504;
        public static final int layer_splash = 2131231750;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ar_ic_animation = 2131755026;
        public static final int ar_ic_take_photo = 2131755031;
        public static final int ar_ic_take_photo_light = 2131755032;
        public static final int camera_all_confignew = 2131755038;
        public static final int camera_ic_animation = 2131755081;
        public static final int camera_ic_filenew = 2131755086;
        public static final int camera_input_imagesnew = 2131755093;
        public static final int camera_line = 2131755139;
        public static final int camera_switch_open = 2131755143;
        public static final int camera_take_photo = 2131755144;
        public static final int crop_ic_animation = 2131755172;
        public static final int doc_ic_take_photo = 2131755178;
        public static final int home_count_bg = 2131755199;
        public static final int home_count_btn = 2131755200;
        public static final int home_count_x = 2131755201;
        public static final int home_fragment_bg = 2131755202;
        public static final int ic_checkbox_selected = 2131755241;
        public static final int ic_checkbox_unselected = 2131755242;
        public static final int ic_common_big_fold = 2131755250;
        public static final int ic_common_change_result = 2131755252;
        public static final int ic_common_change_result_empty = 2131755253;
        public static final int ic_common_circle_select = 2131755255;
        public static final int ic_common_circle_unselect = 2131755256;
        public static final int ic_common_document_empty = 2131755265;
        public static final int ic_common_document_emptyguide = 2131755266;
        public static final int ic_common_from_out = 2131755284;
        public static final int ic_common_vip_king = 2131755304;
        public static final int ic_complite_animation = 2131755315;
        public static final int ic_count_feedback = 2131755319;
        public static final int ic_explain_fromapp = 2131755352;
        public static final int ic_home_baidu_count_free = 2131755370;
        public static final int ic_home_download_ar = 2131755371;
        public static final int ic_home_download_ar_bg = 2131755372;
        public static final int ic_home_download_ar_tip = 2131755373;
        public static final int ic_home_installed_ar_bg = 2131755374;
        public static final int ic_home_picture_word = 2131755375;
        public static final int ic_home_scan_bg = 2131755376;
        public static final int ic_home_scan_top0 = 2131755377;
        public static final int ic_home_scan_top1 = 2131755378;
        public static final int ic_home_scan_top2 = 2131755379;
        public static final int ic_home_scan_top3 = 2131755380;
        public static final int ic_home_scan_vip = 2131755381;
        public static final int ic_home_scan_wort = 2131755382;
        public static final int ic_home_update_ar_bg = 2131755383;
        public static final int ic_launcher_build = 2131755400;
        public static final int ic_launcher_build_round = 2131755401;
        public static final int ic_main_document_select = 2131755411;
        public static final int ic_main_document_unselect = 2131755412;
        public static final int ic_main_home_select = 2131755413;
        public static final int ic_main_home_unselect = 2131755414;
        public static final int ic_main_mine_select = 2131755415;
        public static final int ic_main_mine_unselect = 2131755416;
        public static final int ic_main_scan = 2131755417;
        public static final int ic_main_tools_select = 2131755418;
        public static final int ic_main_tools_unselect = 2131755419;
        public static final int ic_material_theme_bg = 2131755422;
        public static final int ic_measure_capture = 2131755425;
        public static final int ic_measure_edit_bg = 2131755428;
        public static final int ic_nwather_logo = 2131755472;
        public static final int ic_ocr_auto_subsection_selected = 2131755474;
        public static final int ic_ocr_complite_animation = 2131755476;
        public static final int ic_quanyima = 2131755524;
        public static final int ic_sb_empty = 2131755538;
        public static final int ic_scan_add = 2131755539;
        public static final int ic_scan_all_scan0 = 2131755540;
        public static final int ic_scan_all_scan1 = 2131755541;
        public static final int ic_scan_all_scan2 = 2131755542;
        public static final int ic_scan_count_scene0 = 2131755543;
        public static final int ic_scan_count_scene1 = 2131755544;
        public static final int ic_scan_count_scene2 = 2131755545;
        public static final int ic_scan_count_scene3 = 2131755546;
        public static final int ic_scan_featured_play0 = 2131755547;
        public static final int ic_scan_featured_play1 = 2131755548;
        public static final int ic_scan_featured_play2 = 2131755549;
        public static final int ic_scan_featured_play3 = 2131755550;
        public static final int ic_scan_featured_play4 = 2131755551;
        public static final int ic_scan_featured_play5 = 2131755552;
        public static final int ic_scan_md5_new = 2131755553;
        public static final int ic_scan_md5_old = 2131755554;
        public static final int ic_scan_measure_scene0 = 2131755555;
        public static final int ic_scan_measure_scene1 = 2131755556;
        public static final int ic_scan_measure_scene2 = 2131755557;
        public static final int ic_scan_measure_scene3 = 2131755558;
        public static final int ic_scan_measure_scene4 = 2131755559;
        public static final int ic_scan_search_back = 2131755560;
        public static final int ic_scan_select_ok = 2131755561;
        public static final int ic_scan_theme_bg2 = 2131755562;
        public static final int ic_scan_tools_link_text1 = 2131755563;
        public static final int ic_scan_tools_link_text2 = 2131755564;
        public static final int ic_scan_tools_link_text3 = 2131755565;
        public static final int ic_scan_video_process0 = 2131755566;
        public static final int ic_scan_video_process1 = 2131755567;
        public static final int ic_scan_video_process2 = 2131755568;
        public static final int ic_splash = 2131755579;
        public static final int ic_splash_slogan_bottom = 2131755580;
        public static final int identify_flower = 2131755629;
        public static final int image_stroke = 2131755633;
        public static final int image_stroke_notxt = 2131755634;
        public static final int mine_all_qy_arrow = 2131755670;
        public static final int mine_ic_agreement = 2131755671;
        public static final int mine_ic_arrow = 2131755672;
        public static final int mine_ic_face_collect = 2131755673;
        public static final int mine_ic_kefu = 2131755674;
        public static final int mine_ic_login_off = 2131755675;
        public static final int mine_ic_more_setting = 2131755676;
        public static final int mine_ic_ocr = 2131755678;
        public static final int mine_ic_pdf = 2131755679;
        public static final int mine_ic_phone_call = 2131755680;
        public static final int mine_ic_phone_paper = 2131755681;
        public static final int mine_ic_privacy = 2131755682;
        public static final int mine_ic_pure_mode = 2131755683;
        public static final int mine_ic_quit = 2131755684;
        public static final int mine_ic_sevice = 2131755685;
        public static final int mine_ic_subscribe = 2131755686;
        public static final int mine_ic_water = 2131755687;
        public static final int mine_ic_word = 2131755688;
        public static final int mine_normal_member = 2131755689;
        public static final int mine_super_member = 2131755690;
        public static final int mine_top_bg = 2131755691;
        public static final int mine_vip_bg = 2131755692;
        public static final int mine_vip_image = 2131755693;
        public static final int ocr_complite_btn = 2131755695;
        public static final int photo_repair_window_image = 2131755717;
        public static final int picedit_ic_bending = 2131755735;
        public static final int rv_ic_thumb = 2131755758;
        public static final int toolbox_file_ocr = 2131755769;
        public static final int toolbox_photo_ocr = 2131755770;
        public static final int toolbox_photo_repair = 2131755771;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int login_loading = 2131886087;
        public static final int newscan_one = 2131886101;
        public static final int newscan_two = 2131886102;
        public static final int video_watermark = 2131886119;

        private raw() {
        }
    }

    public static final class string {
        public static final int agreement_title = 2131951675;
        public static final int app_name = 2131951683;
        public static final int build_app_name = 2131951709;
        public static final int camera_function = 2131951719;
        public static final int guide_sure3 = 2131951912;
        public static final int guide_sure4 = 2131951913;
        public static final int mine_company = 2131952036;
        public static final int record_varchar = 2131952656;
        public static final int retain_popup_des = 2131952667;
        public static final int um_scheme = 2131952787;

        private string() {
        }
    }
}
