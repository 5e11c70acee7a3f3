package com.elvivan.implement_module_camera;

public final class R {
    public static final class drawable {
        private drawable() {}

        public static final int bending_selector_layout = 2131231240;

        public static final int demoire_selector = 2131231271;

        public static final int ripple_btn = 2131232181;

        public static final int seek_bar_zoom = 2131232188;

        public static final int selected_ident_pic_color = 2131232189;

        public static final int setting_selected_drawable = 2131232194;
    }

    public static final class id {
        public static final int confirm = 0x7f0a0ee8;
        public static final int image_icon = 0x7f0a0ee2;
        public static final int iv_icon = 0x7f0a0ee0;
        public static final int rv_card = 0x7f0a0ee5;
        public static final int rv_function = 0x7f0a0ee4;
        public static final int rv_hand = 0x7f0a0ee6;
        public static final int selected_mark = 0x7f0a0ee3;
        public static final int subtitle = 0x7f0a0ee7;
        public static final int title_text = 0x7f0a0912;
        public static final int tv_name = 0x7f0a0991;
        public static final int view_checked = 0x7f0a0ee1;
        public static final int guochang = 0x7f0a02ad;
        public static final int guochang_group = 0x7f0a02b1;
        private id() {}

        public static final int all_function = 2131361924;

        public static final int animation_image = 2131361930;

        public static final int bending = 2131361982;

        public static final int bg_view = 2131361985;

        public static final int bottom_view = 2131361999;

        public static final int btn_ident_takepic = 2131362038;

        public static final int cameraGuideView = 2131362071;

        public static final int camera_switch = 2131362074;

        public static final int camera_tips = 2131362075;

        public static final int camera_tips_close = 2131362076;

        public static final int camera_tips_group = 2131362077;

        public static final int close = 2131362117;

        public static final int close_bg_view = 2131362118;

        public static final int cons_count_import = 2131362143;

        public static final int cons_guide = 2131362146;

        public static final int constraint_ident_takepic = 2131362163;

        public static final int constraint_identify_category = 2131362164;

        public static final int constraint_zoom_layout = 2131365487;

        public static final int count_text = 2131362200;

        public static final int count_text2 = 2131362201;

        public static final int de_moire_patten = 2131362231;

        public static final int first_use_group = 2131362409;

        public static final int first_use_image = 2131362410;

        public static final int first_use_mode_back = 2131362411;

        public static final int flash_light = 2131362426;

        public static final int frame_layout = 2131362441;

        public static final int gridLineView = 2131362458;

        public static final int guochang_center_image = 2131362478;

        public static final int guochang_center_layout = 2131362479;

        public static final int guochang_center_title = 2131362480;

        public static final int home_work_recyclerView = 2131362493;

        public static final int homework_center_image = 2131362494;

        public static final int homework_layout = 2131362495;

        public static final int homework_line = 2131362496;

        public static final int image = 2131362515;

        public static final int image_identify_circle = 2131362523;

        public static final int image_num = 2131362526;

        public static final int image_view = 2131362537;

        public static final int img = 2131362546;

        public static final int img_identify = 2131362562;

        public static final int img_identpic_person = 2131362563;

        public static final int input_image = 2131362592;

        public static final int input_image_normal = 2131365488;

        public static final int input_images = 2131362593;

        public static final int input_images_gourp = 2131362594;

        public static final int input_images_view = 2131362595;

        public static final int iv_import = 2131362639;

        public static final int license_focus_mode_back = 2131363334;

        public static final int license_focus_mode_des = 2131363335;

        public static final int license_focus_mode_group = 2131363336;

        public static final int license_focus_mode_image = 2131363337;

        public static final int license_focus_mode_input_image = 2131363338;

        public static final int license_focus_mode_retake = 2131363339;

        public static final int license_focus_mode_title = 2131363340;

        public static final int license_layout = 2131363341;

        public static final int license_layout_bottom_view = 2131363342;

        public static final int license_layout_des = 2131363343;

        public static final int license_layout_image = 2131363344;

        public static final int license_layout_video = 2131363345;

        public static final int license_layout_video_image = 2131363346;

        public static final int license_recyclerView = 2131363347;

        public static final int license_restart = 2131363348;

        public static final int lines = 2131363355;

        public static final int more_text = 2131363493;

        public static final int multipe = 2131363525;

        public static final int next_step = 2131363542;

        public static final int next_step_text = 2131363544;

        public static final int normal_recyclerView = 2131363557;

        public static final int previewView = 2131363663;

        public static final int recyclerView = 2131363742;

        public static final int recyclerView_bg = 2131363743;

        public static final int recyclerView_ident_takepic = 2131363746;

        public static final int rv_tab = 2131363815;

        public static final int seek_bar_zoom = 2131363853;

        public static final int selected_image = 2131363874;

        public static final int selected_view = 2131363877;

        public static final int setting_root = 2131363897;

        public static final int setting_window = 2131363898;

        public static final int shili_recycler = 2131363908;

        public static final int signle = 2131363913;

        public static final int signle_mutilpe = 2131363915;

        public static final int signle_or_multipe_gourp = 2131363916;

        public static final int skip = 2131363920;

        public static final int start_immediately = 2131363978;

        public static final int sub_title = 2131364012;

        public static final int take_photo = 2131364054;

        public static final int take_photo_2 = 2131364055;

        public static final int take_photo_3 = 2131364056;

        public static final int take_photo_view = 2131364060;

        public static final int title = 2131364105;

        public static final int txt = 2131364779;

        public static final int txt_des = 2131364787;

        public static final int txt_identify = 2131364795;

        public static final int view_bg = 2131364892;

        public static final int view_black_cover = 2131365489;

        public static final int view_pager2 = 2131364912;

        public static final int view_pager2_ident = 2131364914;

        public static final int wheelView = 2131364954;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_camera = 2131558453;

        public static final int config_window_layout = 2131558554;

        public static final int fragment_camera = 2131558597;

        public static final int fragment_ident_takepic = 2131558615;

        public static final int item_all_function_layout = 2131558642;

        public static final int item_count_demo_layout = 2131558663;

        public static final int item_ident_camera_list = 2131558679;

        public static final int item_license_layout = 2131558681;

        public static final int item_setting_layout = 2131558703;

        public static final int xpopup_all_function = 2131559512;

        public static final int xpopup_firstuse_layout = 2131559549;
    }

    public static final class mipmap {
        public static final int camera_line = 0x7f0f007e;
        public static final int identify_flower = 0x7f0f0247;
        private mipmap() {}

        public static final int auto_crop = 2131689499;

        public static final int bending = 2131689500;

        public static final int camera_all_config = 2131689501;

        public static final int camera_all_function_area = 2131689502;

        public static final int camera_all_function_business_license = 2131689503;

        public static final int camera_all_function_card_dou = 2131689504;

        public static final int camera_all_function_count = 2131689505;

        public static final int camera_all_function_de_handwrite = 2131689506;

        public static final int camera_all_function_doc = 2131689507;

        public static final int camera_all_function_driver_license = 2131689508;

        public static final int camera_all_function_driving_license = 2131689509;

        public static final int camera_all_function_excel = 2131689510;

        public static final int camera_all_function_homework = 2131689511;

        public static final int camera_all_function_idcard = 2131689512;

        public static final int camera_all_function_ocr = 2131689513;

        public static final int camera_all_function_passport = 2131689514;

        public static final int camera_all_function_pdf = 2131689515;

        public static final int camera_all_function_reg = 2131689516;

        public static final int camera_all_function_reg_dou = 2131689517;

        public static final int camera_all_function_single_card = 2131689518;

        public static final int camera_all_function_take_book = 2131689519;

        public static final int camera_all_function_take_hw_pic = 2131689520;

        public static final int camera_all_function_word = 2131689521;

        public static final int camera_auto_crop = 2131689522;

        public static final int camera_auto_power_image = 2131689523;

        public static final int camera_auto_take_photo = 2131689524;

        public static final int camera_bending = 2131689525;

        public static final int camera_bending_close = 2131689526;

        public static final int camera_count_ic_arrow = 2131689527;

        public static final int camera_count_ic_arrow2 = 2131689528;

        public static final int camera_count_ic_gangguan = 2131689529;

        public static final int camera_de_moire_pattern_close = 2131689530;

        public static final int camera_de_morie_pattern = 2131689531;

        public static final int camera_flash_auto = 2131689532;

        public static final int camera_flash_close = 2131689533;

        public static final int camera_flash_light = 2131689534;

        public static final int camera_gradlines = 2131689535;

        public static final int camera_homework_de_handwrite = 2131689536;

        public static final int camera_homework_ic_center_image = 2131689537;

        public static final int camera_homework_ic_center_line = 2131689538;

        public static final int camera_homework_ic_rect = 2131689539;

        public static final int camera_homework_take_book = 2131689540;

        public static final int camera_homework_take_homework = 2131689541;

        public static final int camera_horizontal = 2131689542;

        public static final int camera_ic_all_function_close = 2131689543;

        public static final int camera_ic_area = 2131689545;

        public static final int camera_ic_count = 2131689546;

        public static final int camera_ic_excel = 2131689547;

        public static final int camera_ic_file = 2131689548;

        public static final int camera_ic_guochang_bg = 2131689549;

        public static final int camera_ic_ocr = 2131689550;

        public static final int camera_ic_pdf = 2131689551;

        public static final int camera_ic_work = 2131689552;

        public static final int camera_identpic_person = 2131689553;

        public static final int camera_input_images = 2131689554;

        public static final int camera_license_booklet_new = 2131690232;

        public static final int camera_license_focus_back = 2131689555;

        public static final int camera_license_focus_bg_hor_single = 2131689556;

        public static final int camera_license_focus_double_card = 2131689557;

        public static final int camera_license_focus_hor_business = 2131689558;

        public static final int camera_license_focus_hor_driver = 2131689559;

        public static final int camera_license_focus_hor_driving = 2131689560;

        public static final int camera_license_focus_hor_driving2 = 2131689561;

        public static final int camera_license_focus_hor_id_card = 2131689562;

        public static final int camera_license_focus_hor_id_card_guohui = 2131689563;

        public static final int camera_license_focus_hor_other_card = 2131689564;

        public static final int camera_license_focus_hor_pass = 2131689565;

        public static final int camera_license_focus_hor_reg_book = 2131689566;

        public static final int camera_license_focus_hor_reg_double = 2131689567;

        public static final int camera_license_focus_ver_business = 2131689568;

        public static final int camera_license_focus_ver_card_double = 2131689569;

        public static final int camera_license_focus_ver_driver = 2131689570;

        public static final int camera_license_focus_ver_driving = 2131689571;

        public static final int camera_license_focus_ver_id_card = 2131689572;

        public static final int camera_license_focus_ver_id_card_guohui = 2131689573;

        public static final int camera_license_focus_ver_other_card = 2131689574;

        public static final int camera_license_focus_ver_passport = 2131689575;

        public static final int camera_license_focus_ver_reg_book = 2131689576;

        public static final int camera_license_focus_ver_reg_double = 2131689577;

        public static final int camera_license_focus_ver_reg_double2 = 2131689578;

        public static final int camera_license_focus_ver_single = 2131689579;

        public static final int camera_license_guide_business = 2131689580;

        public static final int camera_license_guide_double_cards = 2131689581;

        public static final int camera_license_guide_driver = 2131689582;

        public static final int camera_license_guide_driving = 2131689583;

        public static final int camera_license_guide_msingle_cards = 2131690233;

        public static final int camera_license_guide_pass_port = 2131689584;

        public static final int camera_license_guide_reg_book = 2131689585;

        public static final int camera_license_guide_reg_double = 2131689586;

        public static final int camera_license_item_business = 2131689587;

        public static final int camera_license_item_card_dou = 2131689588;

        public static final int camera_license_item_driver = 2131689589;

        public static final int camera_license_item_driving = 2131689590;

        public static final int camera_license_item_idcard = 2131689591;

        public static final int camera_license_item_passport = 2131689592;

        public static final int camera_license_item_reg = 2131689593;

        public static final int camera_license_item_reg_dou = 2131689594;

        public static final int camera_license_item_single = 2131689595;

        public static final int camera_license_tip_image = 2131689596;

        public static final int camera_license_video_restart = 2131689597;

        public static final int camera_more = 2131689599;

        public static final int camera_switch = 2131689600;

        public static final int camera_switch_close = 2131689601;

        public static final int camera_tipslayout_close = 2131689604;

        public static final int camera_xpopup_close = 2131689605;

        public static final int dehandwrite_video_bg = 2131689623;

        public static final int ic_dehand = 2131689766;

        public static final int ic_ocr = 2131689901;

        public static final int ic_scandoc = 2131689995;

        public static final int id_card_video_bg = 2131690053;

        public static final int identify_cat = 2131690054;

        public static final int identify_ic_file = 2131690056;

        public static final int identify_normal = 2131690057;

        public static final int main_icon_camera_delete = 2131690083;

        public static final int main_icon_camera_suqare = 2131690094;

        public static final int main_icon_camera_suqare_green = 2131690095;

        public static final int seek_zoom_jia = 2131690234;

        public static final int seek_zoom_jian = 2131690235;

        public static final int shijuan_video_bg = 2131690180;

        public static final int single_card_video_bg = 2131690181;

        public static final int take_book_video_bg = 2131690183;

        public static final int thumb_seekbar_zoom = 2131690184;

        public static final int tiyan_btn = 2131690185;
    }

    public static final class raw {
        private raw() {}

        public static final int de_hand_write = 2131820546;

        public static final int homework_video = 2131820547;

        public static final int id_card_video = 2131820548;

        public static final int single_card_video = 2131820579;

        public static final int take_photo_book = 2131820580;
    }
}
