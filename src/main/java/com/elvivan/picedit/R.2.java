package com.elvivan.picedit;

public final class R {
  public static final class drawable {
    public static final int picedit_allselect_selector = 2131231685;

    public static final int picedit_auto_allpart_selector = 2131231686;

    public static final int picedit_brightness_selector = 2131231687;

    public static final int picedit_contrast_selector = 2131231688;

    public static final int picedit_exposure_selector = 2131231689;

    public static final int picedit_par_copy_selector = 2131231690;

    public static final int picedit_par_selector = 2131231691;

    public static final int picedit_right_arrow_selectbg = 2131231692;

    public static final int picedit_write_selector = 2131231693;

    public static final int piceidt_arrow_selectbg = 2131231694;

    public static final int selected_tab_color_ocr = 2131232192;

    public static final int update_progress_bar = 2131232261;

    private drawable() {}
  }

  public static final class id {
    public static final int ShadowLayout = 2131361823;

    public static final int a4_bg = 2131361834;

    public static final int add_photo = 2131361907;

    public static final int add_photo_layout = 2131361908;

    public static final int animation_group = 2131361929;

    public static final int animation_image = 2131361930;

    public static final int auto = 2131361945;

    public static final int auto_crop_image = 2131361950;

    public static final int auto_crop_layout = 2131361951;

    public static final int auto_crop_text = 2131361952;

    public static final int back = 2131361955;

    public static final int bottom_view = 2131361999;

    public static final int bottom_view_line = 2131362000;

    public static final int bottom_zezhao = 2131362001;

    public static final int bottom_zezhao_2 = 2131362002;

    public static final int brightness = 2131362007;

    public static final int btn_auto = 2131362023;

    public static final int btn_bar_copy = 2131362024;

    public static final int btn_bar_edit = 2131362025;

    public static final int btn_copy_all = 2131362029;

    public static final int btn_copy_select = 2131362030;

    public static final int btn_detail_look = 2131362033;

    public static final int btn_export_word = 2131362034;

    public static final int btn_finish = 2131362035;

    public static final int btn_last_button = 2131362039;

    public static final int btn_next_button = 2131362041;

    public static final int btn_ocr_detail = 2131362042;

    public static final int btn_pargh = 2131362045;

    public static final int btn_pargh_copy = 2131362046;

    public static final int btn_save = 2131362048;

    public static final int btn_select_all = 2131362050;

    public static final int btn_start = 2131362052;

    public static final int btn_text_copy = 2131362053;

    public static final int btn_turn_left = 2131362054;

    public static final int btn_turn_right = 2131362055;

    public static final int btn_write_on = 2131362057;

    public static final int center_line = 2131362092;

    public static final int change_char = 2131362097;

    public static final int checkbox = 2131362100;

    public static final int close = 2131362117;

    public static final int complite = 2131362129;

    public static final int complite_change = 2131362130;

    public static final int complite_from_add = 2131362131;

    public static final int constraint_title_top = 2131362166;

    public static final int constraint_top = 2131362167;

    public static final int contrast = 2131362183;

    public static final int cropimage = 2131362208;

    public static final int des_close = 2131362243;

    public static final int des_text = 2131362244;

    public static final int edit_text = 2131362301;

    public static final int exposure = 2131362389;

    public static final int fanmian = 2131362395;

    public static final int fanmian_close = 2131362396;

    public static final int filter_recyclerView = 2131362406;

    public static final int first_use_mode_complite = 2131362412;

    public static final int function_group = 2131362448;

    public static final int function_group_newfun = 2131362449;

    public static final int hor_image_1 = 2131362498;

    public static final int hor_image_2 = 2131362499;

    public static final int hor_image_close_1 = 2131362500;

    public static final int hor_image_close_2 = 2131362501;

    public static final int hor_license_group = 2131362502;

    public static final int horizontalScrollView = 2131362504;

    public static final int image = 2131362515;

    public static final int imageView = 2131362516;

    public static final int image_layout = 2131362524;

    public static final int image_num = 2131362526;

    public static final int imagefilter = 2131362545;

    public static final int item = 2131362599;

    public static final int iv_back = 2131362614;

    public static final int iv_edit = 2131362624;

    public static final int layer_bottom = 2131363307;

    public static final int layer_result = 2131363311;

    public static final int left_btn = 2131363330;

    public static final int lottie_loading = 2131363399;

    public static final int middle_line = 2131363475;

    public static final int next_step = 2131363542;

    public static final int next_step_from_add = 2131363543;

    public static final int ocr_image = 2131363570;

    public static final int ocr_scrollview = 2131363576;

    public static final int output_pdf = 2131363595;

    public static final int output_word = 2131363596;

    public static final int pad_view = 2131363606;

    public static final int photoView = 2131363627;

    public static final int pro_text = 2131363670;

    public static final int progress_seek_bar = 2131363676;

    public static final int progress_text = 2131363677;

    public static final int recyclerView = 2131363742;

    public static final int recyclerView_line = 2131363747;

    public static final int remove = 2131363759;

    public static final int rich_Editor = 2131363776;

    public static final int right_btn = 2131363780;

    public static final int scroll_View = 2131363837;

    public static final int share = 2131363900;

    public static final int signle_license_image = 2131363914;

    public static final int takephoto = 2131364061;

    public static final int text = 2131364067;

    public static final int title = 2131364105;

    public static final int toImage = 2131364115;

    public static final int toPdf = 2131364116;

    public static final int toWrod = 2131364117;

    public static final int to_fanyi = 2131364118;

    public static final int to_hanzi = 2131364119;

    public static final int top_des_view = 2131364125;

    public static final int top_selectview = 2131364129;

    public static final int top_view = 2131364131;

    public static final int turn_left = 2131364156;

    public static final int turn_right = 2131364157;

    public static final int txt_item = 2131364797;

    public static final int txt_result_count = 2131364814;

    public static final int txt_title_center = 2131364830;

    public static final int ver_license_group = 2131364870;

    public static final int view_bg = 2131364892;

    public static final int view_bottom = 2131364894;

    public static final int view_container_bar = 2131364903;

    public static final int view_line = 2131364907;

    public static final int view_pager = 2131364911;

    public static final int view_pager2 = 2131364912;

    public static final int view_pager2_detail = 2131364913;

    public static final int views_group = 2131364936;

    public static final int zhengmian = 2131365485;

    public static final int zhengmian_close = 2131365486;

    private id() {}
  }

  public static final class layout {
    public static final int activity_detail_editor = 2131558469;

    public static final int activity_mutiple_edit = 2131558501;

    public static final int activity_newocr_result = 2131558505;

    public static final int activity_ocr_result = 2131558507;

    public static final int activity_patchwork = 2131558508;

    public static final int activity_pic_edit = 2131558509;

    public static final int activity_picedit_nextstep = 2131558511;

    public static final int activity_piceditor_new = 2131558512;

    public static final int activity_single_edit = 2131558535;

    public static final int filter_listview_item = 2131558594;

    public static final int filter_new_item = 2131558595;

    public static final int fragment_ocr_bit = 2131558618;

    public static final int fragment_ocr_copy_pagh = 2131558619;

    public static final int fragment_ocr_copy_text = 2131558620;

    public static final int fragment_ocr_edit = 2131558621;

    public static final int fragment_ocr_real_edit = 2131558622;

    public static final int fragment_ocr_real_pagh = 2131558623;

    public static final int fragment_ocr_real_text = 2131558624;

    public static final int fragment_ocr_result = 2131558625;

    public static final int fragment_ocr_son_edit = 2131558626;

    public static final int fragment_ocr_son_pargh = 2131558627;

    public static final int fragment_ocr_son_text = 2131558628;

    public static final int imagecrop_viewpager_item = 2131558640;

    public static final int item_ocr_pargh = 2131558692;

    public static final int item_picedit_function_layout = 2131558694;

    public static final int mutiple_edit_listview_item = 2131558931;

    public static final int xpop_ocr_loading = 2131559509;

    public static final int xpopup_picedit_filter = 2131559578;

    public static final int xpopup_picedit_mutiple_filter = 2131559579;

    private layout() {}
  }

  public static final class mipmap {
    public static final int crop_top_des_close = 2131689622;

    public static final int filter_ic_auto = 2131689637;

    public static final int filter_ic_blackwhite = 2131689638;

    public static final int filter_ic_gray = 2131689639;

    public static final int filter_ic_origin = 2131689640;

    public static final int filter_ic_selected_image = 2131689641;

    public static final int filter_ic_zengqiang = 2131689642;

    public static final int filter_ic_zqandruihua = 2131689643;

    public static final int ic_detail_look = 2131689768;

    public static final int ic_ocr_copy_enabled_new = 2131689907;

    public static final int ic_ocr_copy_new = 2131689908;

    public static final int ic_ocr_copy_unenable_new = 2131689910;

    public static final int ic_ocr_detail = 2131689911;

    public static final int ic_ocr_export_word = 2131689912;

    public static final int ic_ocr_par_copy_off = 2131689920;

    public static final int ic_ocr_par_copy_on = 2131689921;

    public static final int ic_ocr_par_off = 2131689922;

    public static final int ic_ocr_par_on = 2131689923;

    public static final int ic_select_all = 2131689998;

    public static final int ic_select_none = 2131689999;

    public static final int last_button = 2131690079;

    public static final int next_button = 2131690120;

    public static final int patch_work_ic_add = 2131690132;

    public static final int patch_work_ic_crop = 2131690133;

    public static final int patch_work_ic_filter = 2131690134;

    public static final int patch_work_ic_image = 2131690135;

    public static final int patch_work_ic_pdf = 2131690136;

    public static final int patch_work_ic_remake = 2131690137;

    public static final int patch_work_ic_remove = 2131690138;

    public static final int patch_work_ic_word = 2131690139;

    public static final int pic_edit_ic_bending = 2131690141;

    public static final int pic_edit_ic_change_image = 2131690142;

    public static final int pic_edit_ic_de_handwrite = 2131690143;

    public static final int pic_edit_ic_fanyi = 2131690144;

    public static final int pic_edit_ic_roate = 2131690145;

    public static final int pic_edit_ic_to_hanzi = 2131690146;

    public static final int pic_edit_ic_to_pdf = 2131690147;

    public static final int pic_edit_ic_to_word = 2131690148;

    public static final int pic_edit_ic_vip_bg = 2131690149;

    public static final int pic_edit_ic_wenzi = 2131690150;

    public static final int picedit__ic_demiore = 2131690151;

    public static final int picedit_ic_addphoto = 2131690152;

    public static final int picedit_ic_allpart = 2131690153;

    public static final int picedit_ic_auto = 2131690154;

    public static final int picedit_ic_autocrop = 2131690155;

    public static final int picedit_ic_brightness_selected = 2131690157;

    public static final int picedit_ic_brightness_unselected = 2131690158;

    public static final int picedit_ic_changephoto = 2131690159;

    public static final int picedit_ic_contrast_selected = 2131690160;

    public static final int picedit_ic_contrast_unselected = 2131690161;

    public static final int picedit_ic_edit_blue = 2131690162;

    public static final int picedit_ic_exposure_selected = 2131690163;

    public static final int picedit_ic_exposure_unselected = 2131690164;

    public static final int picedit_ic_popup_close = 2131690165;

    public static final int picedit_ic_reidentification = 2131690166;

    public static final int picedit_ic_remove = 2131690167;

    public static final int picedit_ic_seek_thumb = 2131690168;

    public static final int picedit_ic_takephoto = 2131690169;

    public static final int picedit_ic_turnleft = 2131690170;

    public static final int picedit_ic_turnright = 2131690171;

    public static final int picedit_left_arrow_enable = 2131690172;

    public static final int picedit_left_arrow_unenable = 2131690173;

    public static final int picedit_right_arrow_enable = 2131690174;

    public static final int picedit_right_arrow_unenable = 2131690175;

    public static final int write_mode_off = 2131690229;

    public static final int write_mode_on = 2131690230;

    private mipmap() {}
  }

  public static final class raw {
    public static final int clothes_loading = 2131820545;

    private raw() {}
  }
}
