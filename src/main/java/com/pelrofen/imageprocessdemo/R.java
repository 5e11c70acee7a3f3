package com.pelrofen.imageprocessdemo;

public final class R {
  private R() {
  }

  public static final class animator {
    public static final int coloranimation = 0x7f020000;
    private animator() {
    }
  }

  public static final class array {
    public static final int arrays_enhance = 0x7f030000;
    private array() {
    }
  }

  public static final class attr {
    /** 要使用的摄像头 ID
     */
    public static final int CameraId = 0x7f040000;
    /** 定义图片高宽比的属性值 
     */
    public static final int picRatio = 0x7f040598;
    /** 相机预览的大小与此控件的大小是否相同 
     */
    public static final int relative = 0x7f0405d5;
    private attr() {
    }
  }

  public static final class color {
    public static final int cui_background_color = 0x7f0600f8;
    public static final int cui_line_color = 0x7f0600f9;
    public static final int cui_list_selector_normal = 0x7f0600fa;
    public static final int cui_list_selector_pressed = 0x7f0600fb;
    public static final int fill_color = 0x7f060144;
    public static final int stroke_color = 0x7f060389;
    private color() {
    }
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;
    public static final int activity_vertical_margin = 0x7f070053;
    public static final int dock_bar_height = 0x7f07009d;
    public static final int enhance_menu_height = 0x7f07024e;
    public static final int enhance_menu_height_7tablet_portrait = 0x7f07024f;
    public static final int enhance_menu_margin = 0x7f070250;
    public static final int highlight_point_diameter = 0x7f07027a;
    public static final int line_trimview_strokewidth = 0x7f070367;
    public static final int magnifier_radius = 0x7f070407;
    public static final int pad_image_scan_gridview_item_height = 0x7f070501;
    public static final int pad_image_scan_gridview_item_width = 0x7f070502;
    private dimen() {
    }
  }

  public static final class drawable {
    public static final int auto_picture_off = 0x7f0801fb;
    public static final int auto_picture_on = 0x7f0801fc;
    public static final int bg_btn = 0x7f080209;
    public static final int bg_btn_normal = 0x7f08020a;
    public static final int bg_btn_pressed = 0x7f08020b;
    public static final int bg_spinner = 0x7f08020c;
    public static final int bg_spinner_selector = 0x7f08020d;
    public static final int bg_spinner_white = 0x7f08020e;
    public static final int camera_icon5 = 0x7f080217;
    public static final int cui_ic_logo = 0x7f080221;
    public static final int cui_image_bg_pro = 0x7f080222;
    public static final int cui_list_selector_bg = 0x7f080223;
    public static final int cui_state_blank = 0x7f080224;
    public static final int cui_wel_bg = 0x7f080225;
    public static final int cui_welcome_icon = 0x7f080226;
    public static final int dragpoint = 0x7f08022d;
    public static final int eye_off = 0x7f08027e;
    public static final int eye_on = 0x7f08027f;
    public static final int flash_auto = 0x7f080281;
    public static final int flash_off = 0x7f080282;
    public static final int flash_on = 0x7f080283;
    public static final int ic_back = 0x7f080287;
    public static final int ic_brightness = 0x7f080288;
    public static final int ic_camera = 0x7f080289;
    public static final int ic_capture_magnetic = 0x7f08028a;
    public static final int ic_close_click = 0x7f08028e;
    public static final int ic_close_normal = 0x7f08028f;
    public static final int ic_close_selector = 0x7f080290;
    public static final int ic_content_header = 0x7f080291;
    public static final int ic_cpntrast = 0x7f080292;
    public static final int ic_default = 0x7f080293;
    public static final int ic_details = 0x7f080294;
    public static final int ic_done = 0x7f080295;
    public static final int ic_full = 0x7f080297;
    public static final int ic_gallery = 0x7f080298;
    public static final int ic_ocr = 0x7f0802a3;
    public static final int ic_ok_click = 0x7f0802a4;
    public static final int ic_ok_normal = 0x7f0802a5;
    public static final int ic_parameter = 0x7f0802a6;
    public static final int ic_parameter_green = 0x7f0802a7;
    public static final int ic_takephoto_click = 0x7f0802a9;
    public static final int ic_takephoto_normal = 0x7f0802aa;
    public static final int ic_takephoto_selector = 0x7f0802ab;
    public static final int ic_turn_left = 0x7f0802ac;
    public static final int ic_turn_right = 0x7f0802ad;
    public static final int icon = 0x7f0802ae;
    public static final int init_progressbar = 0x7f0802af;
    public static final int mb_mobile_back = 0x7f0803a8;
    public static final int ocr_scan_line = 0x7f0803c2;
    public static final int picture = 0x7f0803cf;
    public static final int rounded_choose = 0x7f0805b6;
    public static final int rounded_unchoose = 0x7f0805b7;
    public static final int selector_item_background = 0x7f0805c1;
    public static final int take_button = 0x7f0805c5;
    private drawable() {
    }
  }

  public static final class id {
    public static final int auto_button = 0x7f0a009d;
    public static final int bgLayout = 0x7f0a00c0;
    public static final int bt_add = 0x7f0a00d8;
    public static final int bt_add_from_camera = 0x7f0a00d9;
    public static final int bt_back_add = 0x7f0a00da;
    public static final int bt_back_add_line = 0x7f0a00db;
    public static final int bt_back_add_line_out = 0x7f0a00dc;
    public static final int bt_back_trim = 0x7f0a00dd;
    public static final int bt_back_trim_line = 0x7f0a00de;
    public static final int bt_back_trim_line_out = 0x7f0a00df;
    public static final int bt_enhance = 0x7f0a00e0;
    public static final int bt_process_comment_id = 0x7f0a00e1;
    public static final int bt_process_line = 0x7f0a00e2;
    public static final int bt_toolbar_line = 0x7f0a00e3;
    public static final int cameraView = 0x7f0a0118;
    public static final int camera_bottom_rel = 0x7f0a0119;
    public static final int camera_top_rel = 0x7f0a011e;
    public static final int cancel_button = 0x7f0a0121;
    public static final int clickme_id = 0x7f0a0141;
    public static final int close_photo_id = 0x7f0a0148;
    public static final int cui_enhance_left_line = 0x7f0a01a1;
    public static final int cui_enhance_save_img = 0x7f0a01a2;
    public static final int cui_enhance_save_line = 0x7f0a01a3;
    public static final int cui_enhance_toolbar_line = 0x7f0a01a4;
    public static final int cui_trim_rotate_right = 0x7f0a01a5;
    public static final int cui_trim_selectall = 0x7f0a01a6;
    public static final int cui_trim_totate_left = 0x7f0a01a7;
    public static final int enhance_left_img = 0x7f0a020e;
    public static final int fl_footer = 0x7f0a0276;
    public static final int fl_header = 0x7f0a0277;
    public static final int flash_button = 0x7f0a0279;
    public static final int gray_comment_id = 0x7f0a0298;
    public static final int gray_comment_id2 = 0x7f0a0299;
    public static final int height = 0x7f0a02b7;
    public static final int id_index_gallery_item_image = 0x7f0a02cf;
    public static final int item_image = 0x7f0a0329;
    public static final int item_rel = 0x7f0a032c;
    public static final int item_text = 0x7f0a032d;
    public static final int iv_enhance = 0x7f0a0342;
    public static final int iv_enhance_groupbar = 0x7f0a0343;
    public static final int iv_trim = 0x7f0a037a;
    public static final int ll_enhance = 0x7f0a0624;
    public static final int ll_show_flash_setting = 0x7f0a062c;
    public static final int loading_image = 0x7f0a0639;
    public static final int loading_text = 0x7f0a063c;
    public static final int magnifier_view = 0x7f0a064f;
    public static final int ocr_scan_line = 0x7f0a06f6;
    public static final int ocr_scan_rel = 0x7f0a06f7;
    public static final int progress_horizontal = 0x7f0a075a;
    public static final int recyclerview_horizontal = 0x7f0a07a6;
    public static final int rl_add_image = 0x7f0a07cb;
    public static final int rl_camera = 0x7f0a07cc;
    public static final int rl_empty = 0x7f0a07cd;
    public static final int rl_trim = 0x7f0a07d0;
    public static final int rootView = 0x7f0a07d3;
    public static final int select_picture_button = 0x7f0a081a;
    public static final int sp_enhance_mode = 0x7f0a0861;
    public static final int take_photo_button = 0x7f0a08d9;
    public static final int take_photo_id = 0x7f0a08da;
    public static final int take_photo_layout = 0x7f0a08db;
    public static final int text_id = 0x7f0a08ef;
    public static final int tv_des = 0x7f0a0962;
    public static final int tv_flash_auto = 0x7f0a096f;
    public static final int tv_flash_off = 0x7f0a0970;
    public static final int tv_flash_on = 0x7f0a0971;
    public static final int tv_nextStep = 0x7f0a0997;
    public static final int width = 0x7f0a0c5d;
    private id() {
    }
  }

  public static final class layout {
    public static final int ac_scanner = 0x7f0d002e;
    public static final int activity_capture = 0x7f0d0036;
    public static final int activity_capture_custom = 0x7f0d0037;
    public static final int camera = 0x7f0d0096;
    public static final int cui_view_loadingdialog = 0x7f0d009d;
    public static final int cui_view_loadingdialogbg = 0x7f0d009e;
    public static final int cui_welcome_activity = 0x7f0d009f;
    public static final int horizontal_list_item = 0x7f0d00ed;
    public static final int item_listview = 0x7f0d011b;
    public static final int spinner_checked_text = 0x7f0d0424;
    private layout() {
    }
  }

  public static final class string {
    public static final int a_label_add_image = 0x7f120005;
    public static final int a_label_add_image_from_camera = 0x7f120006;
    public static final int a_label_auto = 0x7f120007;
    public static final int a_label_back = 0x7f120008;
    public static final int a_label_cancel = 0x7f120009;
    public static final int a_label_captrue = 0x7f12000a;
    public static final int a_label_enhance = 0x7f12000b;
    public static final int a_label_enhance_sharp = 0x7f12000c;
    public static final int a_label_gallery = 0x7f12000d;
    public static final int a_label_gray = 0x7f12000e;
    public static final int a_label_none_enhance = 0x7f12000f;
    public static final int a_label_ok = 0x7f120010;
    public static final int a_label_open = 0x7f120011;
    public static final int a_label_save = 0x7f120012;
    public static final int a_label_trim_image = 0x7f120013;
    public static final int a_label_white_black = 0x7f120014;
    public static final int a_msg_copyright = 0x7f120015;
    public static final int a_msg_illegal = 0x7f120016;
    public static final int a_msg_limit = 0x7f120017;
    public static final int a_msg_not_available_application = 0x7f120018;
    public static final int a_msg_working = 0x7f120019;
    public static final int app_name = 0x7f120040;
    public static final int auto = 0x7f120043;
    public static final int back = 0x7f120046;
    public static final int begin_enhance = 0x7f12004a;
    public static final int begin_trim = 0x7f12004b;
    public static final int bound_trim_error = 0x7f120050;
    public static final int click_me = 0x7f120068;
    public static final int click_me_again = 0x7f120069;
    public static final int close = 0x7f12006a;
    public static final int cui_a_msg_empty_tips = 0x7f12008f;
    public static final int cui_app_title = 0x7f120090;
    public static final int cui_dl_tips_pick_photo = 0x7f120091;
    public static final int cui_dl_tips_take_photo = 0x7f120092;
    public static final int cui_welcome_module_title = 0x7f120093;
    public static final int cui_welcome_title = 0x7f120094;
    public static final int fail_to_contect_camcard = 0x7f1200de;
    public static final int pelrofen_copyright = 0x7f120110;
    public static final int manual = 0x7f120155;
    public static final int msg_less_corner = 0x7f12016e;
    public static final int msg_less_shake = 0x7f12016f;
    public static final int msg_too_small = 0x7f120170;
    public static final int open = 0x7f1201b0;
    public static final int step_enhance = 0x7f1203e6;
    public static final int step_trim = 0x7f1203e7;
    private string() {
    }
  }

  public static final class style {
    public static final int AppBaseTheme = 0x7f13000c;
    public static final int AppTheme = 0x7f13000d;
    public static final int InitProgressBar = 0x7f130148;
    public static final int cui_anim_scenicchoose = 0x7f130495;
    public static final int cui_buttonStyle = 0x7f130496;
    private style() {
    }
  }

  public static final class styleable {
    /** Attributes that can be used with a LegacyCameraView.
       @see #LegacyCameraView_CameraId
     */
    public static final int[] LegacyCameraView = {
      0x7f040000
    };
    /**
      <p>This symbol is the offset where the {@link R.attr#CameraId}
      attribute's value can be found in the {@link #LegacyCameraView} array.
    */
    public static final int LegacyCameraView_CameraId = 0;
    /** Attributes that can be used with a RatioLayout.
       @see #RatioLayout_picRatio
       @see #RatioLayout_relative
     */
    public static final int[] RatioLayout = {
      0x7f040598, 0x7f0405d5
    };
    /**
      <p>This symbol is the offset where the {@link R.attr#picRatio}
      attribute's value can be found in the {@link #RatioLayout} array.
    */
    public static final int RatioLayout_picRatio = 0;
    /**
      <p>This symbol is the offset where the {@link R.attr#relative}
      attribute's value can be found in the {@link #RatioLayout} array.
    */
    public static final int RatioLayout_relative = 1;
    private styleable() {
    }
  }
}
