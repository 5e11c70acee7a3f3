package com.elvivan.ocr;

public final class R {

    public static final class attr {
        public static final int paragraph_decoration = 2130969995;
        public static final int rect_height = 2130970061;
        public static final int rect_selected_color = 2130970062;
        public static final int rect_unSelected_color = 2130970063;
        public static final int space_decoration = 2130970169;
        public static final int text_decoration = 2130970379;
        public static final int text_selected_color = 2130970380;
        public static final int text_size = 2130970381;
        public static final int text_unSelected_color = 2130970382;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099689;
        public static final int black_10 = 2131099690;
        public static final int black_15 = 2131099691;
        public static final int black_30 = 2131099692;
        public static final int black_40 = 2131099693;
        public static final int black_50 = 2131099695;
        public static final int black_70 = 2131099697;
        public static final int black_80 = 2131099698;
        public static final int black_99 = 2131099700;
        public static final int c_07ecfd = 2131099711;
        public static final int c_111111 = 2131099712;
        public static final int c_151516 = 2131099716;
        public static final int c_16171d = 2131099717;
        public static final int c_17defd_20 = 2131099718;
        public static final int c_181818 = 2131099719;
        public static final int c_181818_e6 = 2131099720;
        public static final int c_191a1f = 2131099721;
        public static final int c_202134 = 2131099725;
        public static final int c_222222 = 2131099727;
        public static final int c_24252d = 2131099729;
        public static final int c_252432 = 2131099730;
        public static final int c_272936 = 2131099731;
        public static final int c_2e2e2e = 2131099733;
        public static final int c_333333 = 2131099734;
        public static final int c_3dbcfd = 2131099748;
        public static final int c_464b60 = 2131099752;
        public static final int c_464c61 = 2131099753;
        public static final int c_492c1b = 2131099754;
        public static final int c_4a2e1b = 2131099755;
        public static final int c_4dffffff = 2131099757;
        public static final int c_52596e = 2131099758;
        public static final int c_543620 = 2131099759;
        public static final int c_5b627b = 2131099761;
        public static final int c_666666 = 2131099763;
        public static final int c_69572 = 2131099765;
        public static final int c_754d26 = 2131099769;
        public static final int c_767c94 = 2131099770;
        public static final int c_85a4ab_30 = 2131099771;
        public static final int c_999999 = 2131099773;
        public static final int c_999999_0d = 2131099774;
        public static final int c_999999_99 = 2131099775;
        public static final int c_EEF5FA = 2131099788;
        public static final int c_a0704a = 2131099804;
        public static final int c_a456ff = 2131099805;
        public static final int c_a4a4a4 = 2131099806;
        public static final int c_a7a7a7 = 2131099807;
        public static final int c_a7a7af = 2131099808;
        public static final int c_a98970 = 2131099809;
        public static final int c_adafb6 = 2131099810;
        public static final int c_b4b4b4 = 2131099811;
        public static final int c_bd0000 = 2131099813;
        public static final int c_c4c4c4 = 2131099817;
        public static final int c_c9a372 = 2131099818;
        public static final int c_cbcbcb = 2131099819;
        public static final int c_cccccc = 2131099820;
        public static final int c_d8d8d8 = 2131099823;
        public static final int c_daaeff = 2131099827;
        public static final int c_dac3ac = 2131099828;
        public static final int c_e0e0e0 = 2131099830;
        public static final int c_e1e1e1 = 2131099831;
        public static final int c_e3c9a0 = 2131099832;
        public static final int c_ebd4bb = 2131099841;
        public static final int c_ec5959 = 2131099842;
        public static final int c_eccec3 = 2131099844;
        public static final int c_ecd4a8 = 2131099845;
        public static final int c_ede0e0e0 = 2131099846;
        public static final int c_edeeeeee = 2131099847;
        public static final int c_f0f0f0 = 2131099851;
        public static final int c_f1f1f1 = 2131099852;
        public static final int c_f2f2f2 = 2131099853;
        public static final int c_f3cc8c = 2131099854;
        public static final int c_f3cc8c_15 = 2131099855;
        public static final int c_f5f4f4 = 2131099856;
        public static final int c_f5f5f5 = 2131099857;
        public static final int c_f5f6fa = 2131099858;
        public static final int c_f6615b = 2131099859;
        public static final int c_f6d4ae = 2131099860;
        public static final int c_f7f7f7 = 2131099861;
        public static final int c_f8d2ab = 2131099863;
        public static final int c_f8dec5 = 2131099864;
        public static final int c_f9e4b7 = 2131099865;
        public static final int c_f9e4b7_15 = 2131099866;
        public static final int c_f9f9f9 = 2131099867;
        public static final int c_fbdebe = 2131099869;
        public static final int c_fbe0c1 = 2131099870;
        public static final int c_fbe1c6 = 2131099871;
        public static final int c_fecca9 = 2131099875;
        public static final int c_fedebb = 2131099876;
        public static final int c_fee3c5 = 2131099877;
        public static final int c_fef2ce = 2131099878;
        public static final int c_fefefe = 2131099879;
        public static final int c_feff00 = 2131099880;
        public static final int c_ff9b56 = 2131099883;
        public static final int c_ffbc7e = 2131099884;
        public static final int c_ffe1a7 = 2131099886;
        public static final int transparent = 2131100567;
        public static final int transparent_w = 2131100568;
        public static final int white = 2131100605;
        public static final int white_45 = 2131100609;
        public static final int white_5 = 2131100610;
        public static final int white_50 = 2131100611;
        public static final int white_80 = 2131100612;
        public static final int white_90 = 2131100613;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ocr_auto_subsection_bg = 2131231681;
        public static final int ocr_top_view_arrow_selectbg = 2131231683;
        public static final int ocr_top_view_right_arrow_selectbg = 2131231684;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131361955;
        public static final int bottom_function_listview = 2131361995;
        public static final int bottom_view = 2131361999;
        public static final int close = 2131362117;
        public static final int copy = 2131362188;
        public static final int des_close = 2131362243;
        public static final int des_text = 2131362244;
        public static final int edit = 2131362294;
        public static final int editText = 2131362295;
        public static final int edit_layout = 2131362297;
        public static final int edit_move_view = 2131362298;
        public static final int edit_top_view = 2131362302;
        public static final int image = 2131362515;
        public static final int image_num = 2131362526;
        public static final int layout = 2131363317;
        public static final int left_btn = 2131363330;
        public static final int ocr_complite = 2131363567;
        public static final int ocr_complite_image = 2131363568;
        public static final int ocr_copy = 2131363569;
        public static final int ocr_image = 2131363570;
        public static final int ocr_output_pdf = 2131363571;
        public static final int ocr_output_word = 2131363572;
        public static final int ocr_reocr = 2131363573;
        public static final int ocr_scrollview = 2131363576;
        public static final int output_pdf = 2131363595;
        public static final int output_word = 2131363596;
        public static final int recyclerView = 2131363742;
        public static final int reidentification = 2131363753;
        public static final int right_btn = 2131363780;
        public static final int scroll_View = 2131363837;
        public static final int select_ocr_image = 2131363864;
        public static final int select_ocr_layout = 2131363865;
        public static final int selected_text_mode = 2131363875;
        public static final int selectmode_all_select_image = 2131363879;
        public static final int selectmode_all_select_text = 2131363880;
        public static final int selectmode_copy = 2131363881;
        public static final int selectmode_copy_text = 2131363882;
        public static final int selectmode_output_pdf = 2131363883;
        public static final int selectmode_output_pdf_text = 2131363884;
        public static final int selectmode_output_word = 2131363885;
        public static final int selectmode_output_word_text = 2131363886;
        public static final int selectmode_reocr = 2131363887;
        public static final int selectmode_reocr_text = 2131363888;
        public static final int text = 2131364067;
        public static final int text_mode = 2131364083;
        public static final int text_mode_fc_layout = 2131364084;
        public static final int text_mode_group = 2131364085;
        public static final int text_mode_selected_bgview = 2131364086;
        public static final int text_selected = 2131364087;
        public static final int title_des = 2131364110;
        public static final int top_des_view = 2131364125;
        public static final int top_selectview = 2131364129;
        public static final int topview = 2131364132;
        public static final int wh_text = 2131364953;
        public static final int ys_text = 2131364992;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_ocr = 2131558506;
        public static final int item_listview_layout = 2131558684;
        public static final int item_selected_text_layout = 2131558701;
        public static final int item_selected_text_layout2 = 2131558702;
        public static final int ocr_listview_item = 2131558947;
        public static final int xpopup_ocr_output = 2131559571;
        public static final int xpopup_ocr_output_listview_item = 2131559572;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int crop_top_des_close = 2131689622;
        public static final int ic_ocr_auto_subsection_unselect = 2131689903;
        public static final int ic_ocr_copy = 2131689905;
        public static final int ic_ocr_copy_enabled = 2131689906;
        public static final int ic_ocr_copy_unenable = 2131689909;
        public static final int ic_ocr_left_arrow_enable = 2131689913;
        public static final int ic_ocr_left_arrow_unenable = 2131689914;
        public static final int ic_ocr_output = 2131689915;
        public static final int ic_ocr_output_pdf = 2131689916;
        public static final int ic_ocr_output_pdf_unenable = 2131689917;
        public static final int ic_ocr_output_word = 2131689918;
        public static final int ic_ocr_output_word_unenable = 2131689919;
        public static final int ic_ocr_popup_close = 2131689924;
        public static final int ic_ocr_popup_txt = 2131689925;
        public static final int ic_ocr_popup_word = 2131689926;
        public static final int ic_ocr_reidentification = 2131689927;
        public static final int ic_ocr_reocr_unenable = 2131689928;
        public static final int ic_ocr_right_arrow_enable = 2131689929;
        public static final int ic_ocr_right_arrow_unenable = 2131689930;
        public static final int ic_ocr_scale = 2131689931;
        public static final int ic_ocr_touying = 2131689932;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ocr_auto_subsection = 2131886497;
        public static final int ocr_complie = 2131886498;
        public static final int ocr_copy = 2131886499;
        public static final int ocr_copy2 = 2131886500;
        public static final int ocr_identification_language = 2131886501;
        public static final int ocr_output = 2131886502;
        public static final int ocr_output_txt = 2131886503;
        public static final int ocr_output_word = 2131886504;
        public static final int ocr_reidentificaiton = 2131886505;
        public static final int ocr_xpopup_output = 2131886507;
        public static final int ocr_xpopup_output_to_txt = 2131886508;
        public static final int ocr_xpopup_output_to_word = 2131886509;

        private string() {
        }
    }

    public static final class styleable {
        public static final int CustomSelectTextView_paragraph_decoration = 0;
        public static final int CustomSelectTextView_rect_height = 1;
        public static final int CustomSelectTextView_rect_selected_color = 2;
        public static final int CustomSelectTextView_rect_unSelected_color = 3;
        public static final int CustomSelectTextView_space_decoration = 4;
        public static final int CustomSelectTextView_text_decoration = 5;
        public static final int CustomSelectTextView_text_selected_color = 6;
        public static final int CustomSelectTextView_text_size = 7;
        public static final int CustomSelectTextView_text_unSelected_color = 8;
        public static final int[] CustomSelectTextView = {R.attr.paragraph_decoration, R.attr.rect_height, R.attr.rect_selected_color, R.attr.rect_unSelected_color, R.attr.space_decoration, R.attr.text_decoration, R.attr.text_selected_color, R.attr.text_size, R.attr.text_unSelected_color};

        private styleable() {
        }
    }
}
