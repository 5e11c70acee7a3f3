package com.elvivan.module.res;

public final class R {

    public static final class array {
        public static final int common_camera_capture = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int agreement_new_color = 2131100614;
        public static final int agreement_normal_color = 2131100615;
        public static final int c_1D1F2F = 2131099723;
        public static final int c_1FE9CA_63 = 2131099724;
        public static final int c_3799FF = 2131099738;
        public static final int c_3799FF_20 = 2131099739;
        public static final int c_3799FF_e8 = 2131099740;
        public static final int c_3799ff_1a = 2131099741;
        public static final int c_3799ff_26 = 2131099742;
        public static final int c_3799ff_63 = 2131099743;
        public static final int c_3799ff_80 = 2131099744;
        public static final int c_buttonend = 2131099815;
        public static final int c_buttonstart = 2131099816;
        public static final int c_ecba79 = 2131099843;
        public static final int c_f0D3BB = 2131099850;
        public static final int c_theme_end_color = 2131099888;
        public static final int c_theme_start_color = 2131099889;
        public static final int camera_background_color = 2131100616;
        public static final int camera_pagetxt_color_false = 2131100617;
        public static final int camera_pagetxt_color_true = 2131100618;
        public static final int camera_single_mutial_color_false = 2131100619;
        public static final int camera_single_mutial_color_true = 2131100620;
        public static final int camera_tab_defcolor = 2131100621;
        public static final int main_tab_color = 2131100331;
        public static final int res_theme_color = 2131100546;
        public static final int res_theme_progress = 2131100622;
        public static final int theme_color = 2131100564;

        private color() {
        }
    }

    public static final class dimen {
        public static final int res_page_corner = 2131166467;
        public static final int res_view_corner = 2131166468;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int checkbox_selected_drawable = 2131231258;
        public static final int ic_checkbox_selected = 2131231371;
        public static final int ic_checkbox_unselected = 2131231372;
        public static final int ic_leo_tips_bg = 2131232293;
        public static final int layer_splash = 2131231634;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f016d;
        public static final int ic_launcher_round = 0x7f0f016e;
        public static final int ar_ic_animation = 2131689490;
        public static final int ar_ic_take_photo = 2131689495;
        public static final int ar_ic_take_photo_light = 2131689496;
        public static final int camera_all_confignew = 2131690241;
        public static final int camera_ic_animation = 2131689544;
        public static final int camera_ic_filenew = 2131690242;
        public static final int camera_input_imagesnew = 2131690243;
        public static final int camera_line = 2131689598;
        public static final int camera_switch_open = 2131689602;
        public static final int camera_take_photo = 2131689603;
        public static final int crop_ic_animation = 2131689621;
        public static final int doc_ic_take_photo = 2131689627;
        public static final int home_count_bg = 2131690244;
        public static final int home_count_btn = 2131690245;
        public static final int home_count_x = 2131690246;
        public static final int home_fragment_bg = 2131689644;
        public static final int ic_checkbox_selected = 2131689683;
        public static final int ic_checkbox_unselected = 2131689684;
        public static final int ic_common_big_fold = 2131689690;
        public static final int ic_common_change_result = 2131689692;
        public static final int ic_common_change_result_empty = 2131689693;
        public static final int ic_common_circle_select = 2131689695;
        public static final int ic_common_circle_unselect = 2131689696;
        public static final int ic_common_document_empty = 2131689705;
        public static final int ic_common_document_emptyguide = 2131690247;
        public static final int ic_common_from_out = 2131690248;
        public static final int ic_common_vip_king = 2131689742;
        public static final int ic_complite_animation = 2131689754;
        public static final int ic_count_feedback = 2131689758;
        public static final int ic_explain_fromapp = 2131689790;
        public static final int ic_home_baidu_count_free = 2131689808;
        public static final int ic_home_download_ar = 2131689809;
        public static final int ic_home_download_ar_bg = 2131689810;
        public static final int ic_home_download_ar_tip = 2131689811;
        public static final int ic_home_installed_ar_bg = 2131689812;
        public static final int ic_home_picture_word = 2131689813;
        public static final int ic_home_scan_bg = 2131689814;
        public static final int ic_home_scan_top0 = 2131689815;
        public static final int ic_home_scan_top1 = 2131689816;
        public static final int ic_home_scan_top2 = 2131689817;
        public static final int ic_home_scan_top3 = 2131689818;
        public static final int ic_home_scan_vip = 2131689819;
        public static final int ic_home_scan_wort = 2131689820;
        public static final int ic_home_update_ar_bg = 2131689821;
        public static final int ic_launcher_build = 2131690249;
        public static final int ic_launcher_build_round = 2131690250;
        public static final int ic_main_document_select = 2131689841;
        public static final int ic_main_document_unselect = 2131689842;
        public static final int ic_main_home_select = 2131689843;
        public static final int ic_main_home_unselect = 2131689844;
        public static final int ic_main_mine_select = 2131689845;
        public static final int ic_main_mine_unselect = 2131689846;
        public static final int ic_main_scan = 2131689847;
        public static final int ic_main_tools_select = 2131689848;
        public static final int ic_main_tools_unselect = 2131689849;
        public static final int ic_material_theme_bg = 2131689852;
        public static final int ic_measure_capture = 2131689855;
        public static final int ic_measure_edit_bg = 2131689858;
        public static final int ic_nwather_logo = 2131689900;
        public static final int ic_ocr_auto_subsection_selected = 2131689902;
        public static final int ic_ocr_complite_animation = 2131689904;
        public static final int ic_quanyima = 2131689952;
        public static final int ic_sb_empty = 2131690251;
        public static final int ic_scan_add = 2131689965;
        public static final int ic_scan_all_scan0 = 2131689966;
        public static final int ic_scan_all_scan1 = 2131689967;
        public static final int ic_scan_all_scan2 = 2131689968;
        public static final int ic_scan_count_scene0 = 2131689969;
        public static final int ic_scan_count_scene1 = 2131689970;
        public static final int ic_scan_count_scene2 = 2131689971;
        public static final int ic_scan_count_scene3 = 2131689972;
        public static final int ic_scan_featured_play0 = 2131689973;
        public static final int ic_scan_featured_play1 = 2131689974;
        public static final int ic_scan_featured_play2 = 2131689975;
        public static final int ic_scan_featured_play3 = 2131689976;
        public static final int ic_scan_featured_play4 = 2131689977;
        public static final int ic_scan_featured_play5 = 2131689978;
        public static final int ic_scan_md5_new = 2131689979;
        public static final int ic_scan_md5_old = 2131689980;
        public static final int ic_scan_measure_scene0 = 2131689981;
        public static final int ic_scan_measure_scene1 = 2131689982;
        public static final int ic_scan_measure_scene2 = 2131689983;
        public static final int ic_scan_measure_scene3 = 2131689984;
        public static final int ic_scan_measure_scene4 = 2131689985;
        public static final int ic_scan_search_back = 2131689986;
        public static final int ic_scan_select_ok = 2131689987;
        public static final int ic_scan_theme_bg2 = 2131689988;
        public static final int ic_scan_tools_link_text1 = 2131689989;
        public static final int ic_scan_tools_link_text2 = 2131689990;
        public static final int ic_scan_tools_link_text3 = 2131689991;
        public static final int ic_scan_video_process0 = 2131689992;
        public static final int ic_scan_video_process1 = 2131689993;
        public static final int ic_scan_video_process2 = 2131689994;
        public static final int ic_splash = 2131690005;
        public static final int ic_splash_slogan_bottom = 2131690006;
        public static final int identify_flower = 2131690055;
        public static final int image_stroke = 2131690059;
        public static final int image_stroke_notxt = 2131690060;
        public static final int mine_all_qy_arrow = 2131690096;
        public static final int mine_ic_agreement = 2131690097;
        public static final int mine_ic_arrow = 2131690098;
        public static final int mine_ic_face_collect = 2131690099;
        public static final int mine_ic_kefu = 2131690100;
        public static final int mine_ic_login_off = 2131690101;
        public static final int mine_ic_more_setting = 2131690102;
        public static final int mine_ic_ocr = 2131690104;
        public static final int mine_ic_pdf = 2131690105;
        public static final int mine_ic_phone_call = 2131690106;
        public static final int mine_ic_phone_paper = 2131690107;
        public static final int mine_ic_privacy = 2131690108;
        public static final int mine_ic_pure_mode = 2131690109;
        public static final int mine_ic_quit = 2131690110;
        public static final int mine_ic_sevice = 2131690111;
        public static final int mine_ic_subscribe = 2131690112;
        public static final int mine_ic_water = 2131690113;
        public static final int mine_ic_word = 2131690114;
        public static final int mine_normal_member = 2131690115;
        public static final int mine_super_member = 2131690116;
        public static final int mine_top_bg = 2131690117;
        public static final int mine_vip_bg = 2131690118;
        public static final int mine_vip_image = 2131690119;
        public static final int ocr_complite_btn = 2131690121;
        public static final int photo_repair_window_image = 2131690140;
        public static final int picedit_ic_bending = 2131690156;
        public static final int rv_ic_thumb = 2131690177;
        public static final int toolbox_file_ocr = 2131690186;
        public static final int toolbox_photo_ocr = 2131690187;
        public static final int toolbox_photo_repair = 2131690188;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int login_loading = 2131820551;
        public static final int newscan_one = 2131820582;
        public static final int newscan_two = 2131820583;
        public static final int video_watermark = 2131820581;

        private raw() {
        }
    }

    public static final class string {
        public static final int agreement_title = 2131886137;
        public static final int app_name = 2131886144;
        public static final int build_app_name = 2131886166;
        public static final int camera_function = 2131887166;
        public static final int guide_sure3 = 2131886324;
        public static final int guide_sure4 = 2131886325;
        public static final int mine_company = 2131886444;
        public static final int record_varchar = 2131887037;
        public static final int retain_popup_des = 2131887048;
        public static final int um_scheme = 2131887167;

        private string() {
        }
    }
}
