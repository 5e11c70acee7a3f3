package com.elvivan.implement_module_camera;

public final class R {
    public static final class drawable {
        private drawable() {}

        public static final int bending_selector_layout = 2131231351;

        public static final int demoire_selector = 2131231381;

        public static final int ripple_btn = 2131232329;

        public static final int seek_bar_zoom = 2131232336;

        public static final int selected_ident_pic_color = 2131232337;

        public static final int setting_selected_drawable = 2131232342;
    }

    public static final class id {
        private id() {}

        public static final int all_function = 2131361925;

        public static final int animation_image = 2131361931;

        public static final int bending = 2131361978;

        public static final int bg_view = 2131361981;

        public static final int bottom_view = 2131361995;

        public static final int btn_ident_takepic = 2131362035;

        public static final int cameraGuideView = 2131362069;

        public static final int camera_switch = 2131362072;

        public static final int camera_tips = 2131362073;

        public static final int camera_tips_close = 2131362074;

        public static final int camera_tips_group = 2131362075;

        public static final int close = 2131362113;

        public static final int close_bg_view = 2131362114;

        public static final int cons_count_import = 2131362139;

        public static final int cons_guide = 2131362142;

        public static final int constraint_ident_takepic = 2131362159;

        public static final int constraint_identify_category = 2131362160;

        public static final int constraint_zoom_layout = 2131362165;

        public static final int count_text = 2131362198;

        public static final int count_text2 = 2131362199;

        public static final int de_moire_patten = 2131362230;

        public static final int first_use_group = 2131362409;

        public static final int first_use_image = 2131362410;

        public static final int first_use_mode_back = 2131362411;

        public static final int flash_light = 2131362426;

        public static final int frame_layout = 2131362441;

        public static final int gridLineView = 2131362458;

        public static final int guochang_center_image = 2131362494;

        public static final int guochang_center_layout = 2131362495;

        public static final int guochang_center_title = 2131362496;

        public static final int home_work_recyclerView = 2131362508;

        public static final int homework_center_image = 2131362509;

        public static final int homework_layout = 2131362510;

        public static final int homework_line = 2131362511;

        public static final int image = 2131362530;

        public static final int image_identify_circle = 2131362538;

        public static final int image_num = 2131362542;

        public static final int image_view = 2131362554;

        public static final int img = 2131362563;

        public static final int img_identify = 2131362610;

        public static final int img_identpic_person = 2131362611;

        public static final int input_image = 2131362649;

        public static final int input_image_normal = 2131362650;

        public static final int input_images = 2131362651;

        public static final int input_images_gourp = 2131362652;

        public static final int input_images_view = 2131362653;

        public static final int iv_import = 2131362698;

        public static final int license_focus_mode_back = 2131363397;

        public static final int license_focus_mode_des = 2131363398;

        public static final int license_focus_mode_group = 2131363399;

        public static final int license_focus_mode_image = 2131363400;

        public static final int license_focus_mode_input_image = 2131363401;

        public static final int license_focus_mode_retake = 2131363402;

        public static final int license_focus_mode_title = 2131363403;

        public static final int license_layout = 2131363404;

        public static final int license_layout_bottom_view = 2131363405;

        public static final int license_layout_des = 2131363406;

        public static final int license_layout_image = 2131363407;

        public static final int license_layout_video = 2131363408;

        public static final int license_layout_video_image = 2131363409;

        public static final int license_recyclerView = 2131363410;

        public static final int license_restart = 2131363411;

        public static final int lines = 2131363418;

        public static final int more_text = 2131363560;

        public static final int multipe = 2131363592;

        public static final int next_step = 2131363609;

        public static final int next_step_text = 2131363611;

        public static final int normal_recyclerView = 2131363624;

        public static final int previewView = 2131363733;

        public static final int recyclerView = 2131363780;

        public static final int recyclerView_bg = 2131363781;

        public static final int recyclerView_ident_takepic = 2131363784;

        public static final int rv_tab = 2131363855;

        public static final int seek_bar_zoom = 2131363907;

        public static final int selected_image = 2131363928;

        public static final int selected_view = 2131363931;

        public static final int setting_root = 2131363951;

        public static final int setting_window = 2131363952;

        public static final int shili_recycler = 2131363962;

        public static final int signle = 2131363967;

        public static final int signle_mutilpe = 2131363969;

        public static final int signle_or_multipe_gourp = 2131363970;

        public static final int skip = 2131363974;

        public static final int start_immediately = 2131364038;

        public static final int sub_title = 2131364072;

        public static final int take_photo = 2131364116;

        public static final int take_photo_2 = 2131364117;

        public static final int take_photo_3 = 2131364118;

        public static final int take_photo_view = 2131364122;

        public static final int title = 2131364164;

        public static final int txt = 2131364844;

        public static final int txt_des = 2131364854;

        public static final int txt_identify = 2131364862;

        public static final int view_bg = 2131364967;

        public static final int view_black_cover = 2131364969;

        public static final int view_pager2 = 2131364992;

        public static final int view_pager2_ident = 2131364994;

        public static final int wheelView = 2131365035;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_camera = 2131558453;

        public static final int config_window_layout = 2131558556;

        public static final int fragment_camera = 2131558603;

        public static final int fragment_ident_takepic = 2131558621;

        public static final int item_all_function_layout = 2131558648;

        public static final int item_count_demo_layout = 2131558669;

        public static final int item_ident_camera_list = 2131558686;

        public static final int item_license_layout = 2131558688;

        public static final int item_setting_layout = 2131558711;

        public static final int xpopup_all_function = 2131559507;

        public static final int xpopup_firstuse_layout = 2131559544;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int auto_crop = 2131755035;

        public static final int bending = 2131755036;

        public static final int camera_all_config = 2131755037;

        public static final int camera_all_function_area = 2131755039;

        public static final int camera_all_function_business_license = 2131755040;

        public static final int camera_all_function_card_dou = 2131755041;

        public static final int camera_all_function_count = 2131755042;

        public static final int camera_all_function_de_handwrite = 2131755043;

        public static final int camera_all_function_doc = 2131755044;

        public static final int camera_all_function_driver_license = 2131755045;

        public static final int camera_all_function_driving_license = 2131755046;

        public static final int camera_all_function_excel = 2131755047;

        public static final int camera_all_function_homework = 2131755048;

        public static final int camera_all_function_idcard = 2131755049;

        public static final int camera_all_function_ocr = 2131755050;

        public static final int camera_all_function_passport = 2131755051;

        public static final int camera_all_function_pdf = 2131755052;

        public static final int camera_all_function_reg = 2131755053;

        public static final int camera_all_function_reg_dou = 2131755054;

        public static final int camera_all_function_single_card = 2131755055;

        public static final int camera_all_function_take_book = 2131755056;

        public static final int camera_all_function_take_hw_pic = 2131755057;

        public static final int camera_all_function_word = 2131755058;

        public static final int camera_auto_crop = 2131755059;

        public static final int camera_auto_power_image = 2131755060;

        public static final int camera_auto_take_photo = 2131755061;

        public static final int camera_bending = 2131755062;

        public static final int camera_bending_close = 2131755063;

        public static final int camera_count_ic_arrow = 2131755064;

        public static final int camera_count_ic_arrow2 = 2131755065;

        public static final int camera_count_ic_gangguan = 2131755066;

        public static final int camera_de_moire_pattern_close = 2131755067;

        public static final int camera_de_morie_pattern = 2131755068;

        public static final int camera_flash_auto = 2131755069;

        public static final int camera_flash_close = 2131755070;

        public static final int camera_flash_light = 2131755071;

        public static final int camera_gradlines = 2131755072;

        public static final int camera_homework_de_handwrite = 2131755073;

        public static final int camera_homework_ic_center_image = 2131755074;

        public static final int camera_homework_ic_center_line = 2131755075;

        public static final int camera_homework_ic_rect = 2131755076;

        public static final int camera_homework_take_book = 2131755077;

        public static final int camera_homework_take_homework = 2131755078;

        public static final int camera_horizontal = 2131755079;

        public static final int camera_ic_all_function_close = 2131755080;

        public static final int camera_ic_area = 2131755082;

        public static final int camera_ic_count = 2131755083;

        public static final int camera_ic_excel = 2131755084;

        public static final int camera_ic_file = 2131755085;

        public static final int camera_ic_guochang_bg = 2131755087;

        public static final int camera_ic_ocr = 2131755088;

        public static final int camera_ic_pdf = 2131755089;

        public static final int camera_ic_work = 2131755090;

        public static final int camera_identpic_person = 2131755091;

        public static final int camera_input_images = 2131755092;

        public static final int camera_license_booklet_new = 2131755094;

        public static final int camera_license_focus_back = 2131755095;

        public static final int camera_license_focus_bg_hor_single = 2131755096;

        public static final int camera_license_focus_double_card = 2131755097;

        public static final int camera_license_focus_hor_business = 2131755098;

        public static final int camera_license_focus_hor_driver = 2131755099;

        public static final int camera_license_focus_hor_driving = 2131755100;

        public static final int camera_license_focus_hor_driving2 = 2131755101;

        public static final int camera_license_focus_hor_id_card = 2131755102;

        public static final int camera_license_focus_hor_id_card_guohui = 2131755103;

        public static final int camera_license_focus_hor_other_card = 2131755104;

        public static final int camera_license_focus_hor_pass = 2131755105;

        public static final int camera_license_focus_hor_reg_book = 2131755106;

        public static final int camera_license_focus_hor_reg_double = 2131755107;

        public static final int camera_license_focus_ver_business = 2131755108;

        public static final int camera_license_focus_ver_card_double = 2131755109;

        public static final int camera_license_focus_ver_driver = 2131755110;

        public static final int camera_license_focus_ver_driving = 2131755111;

        public static final int camera_license_focus_ver_id_card = 2131755112;

        public static final int camera_license_focus_ver_id_card_guohui = 2131755113;

        public static final int camera_license_focus_ver_other_card = 2131755114;

        public static final int camera_license_focus_ver_passport = 2131755115;

        public static final int camera_license_focus_ver_reg_book = 2131755116;

        public static final int camera_license_focus_ver_reg_double = 2131755117;

        public static final int camera_license_focus_ver_reg_double2 = 2131755118;

        public static final int camera_license_focus_ver_single = 2131755119;

        public static final int camera_license_guide_business = 2131755120;

        public static final int camera_license_guide_double_cards = 2131755121;

        public static final int camera_license_guide_driver = 2131755122;

        public static final int camera_license_guide_driving = 2131755123;

        public static final int camera_license_guide_msingle_cards = 2131755124;

        public static final int camera_license_guide_pass_port = 2131755125;

        public static final int camera_license_guide_reg_book = 2131755126;

        public static final int camera_license_guide_reg_double = 2131755127;

        public static final int camera_license_item_business = 2131755128;

        public static final int camera_license_item_card_dou = 2131755129;

        public static final int camera_license_item_driver = 2131755130;

        public static final int camera_license_item_driving = 2131755131;

        public static final int camera_license_item_idcard = 2131755132;

        public static final int camera_license_item_passport = 2131755133;

        public static final int camera_license_item_reg = 2131755134;

        public static final int camera_license_item_reg_dou = 2131755135;

        public static final int camera_license_item_single = 2131755136;

        public static final int camera_license_tip_image = 2131755137;

        public static final int camera_license_video_restart = 2131755138;

        public static final int camera_more = 2131755140;

        public static final int camera_switch = 2131755141;

        public static final int camera_switch_close = 2131755142;

        public static final int camera_tipslayout_close = 2131755145;

        public static final int camera_xpopup_close = 2131755146;

        public static final int dehandwrite_video_bg = 2131755174;

        public static final int ic_dehand = 2131755328;

        public static final int ic_ocr = 2131755473;

        public static final int ic_scandoc = 2131755569;

        public static final int id_card_video_bg = 2131755627;

        public static final int identify_cat = 2131755628;

        public static final int identify_ic_file = 2131755630;

        public static final int identify_normal = 2131755631;

        public static final int main_icon_camera_delete = 2131755657;

        public static final int main_icon_camera_suqare = 2131755668;

        public static final int main_icon_camera_suqare_green = 2131755669;

        public static final int seek_zoom_jia = 2131755760;

        public static final int seek_zoom_jian = 2131755761;

        public static final int shijuan_video_bg = 2131755763;

        public static final int single_card_video_bg = 2131755764;

        public static final int take_book_video_bg = 2131755766;

        public static final int thumb_seekbar_zoom = 2131755767;

        public static final int tiyan_btn = 2131755768;
    }

    public static final class raw {
        private raw() {}

        public static final int de_hand_write = 2131886082;

        public static final int homework_video = 2131886083;

        public static final int id_card_video = 2131886084;

        public static final int single_card_video = 2131886117;

        public static final int take_photo_book = 2131886118;
    }
}
