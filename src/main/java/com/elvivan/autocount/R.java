package com.elvivan.autocount;

public final class R
{
    public static final class drawable
    {
        public static final int cancel_image_drawable = 2131231257;
        public static final int picedit_auto_allpart_selector = 2131231686;
        public static final int picedit_contrast_selector = 2131231688;
        public static final int picedit_exposure_selector = 2131231689;
        public static final int picedit_right_arrow_selectbg = 2131231692;
        public static final int piceidt_arrow_selectbg = 2131231694;
        public static final int resume_image_drawable = 2131232180;
        public static final int update_progress_bar = 2131232261;


        private drawable()
        {
        }
    }

    public static final class id
    {
        public static final int auto = 2131361945;
        public static final int bottom_view = 2131361999;
        public static final int cancel = 2131362079;
        public static final int complite = 2131362129;
        public static final int cons_middle = 2131362148;
        public static final int cons_name = 2131362149;
        public static final int cons_smart = 2131362155;
        public static final int cons_up = 2131362159;
        public static final int copy_result = 2131362189;
        public static final int count_aplah = 2131362191;
        public static final int count_result = 2131362197;
        public static final int count_result_group = 2131362198;
        public static final int count_result_text = 2131362199;
        public static final int crop_image = 2131362207;
        public static final int cropimage = 2131362208;
        public static final int display_setting = 2131362266;
        public static final int display_style1 = 2131362267;
        public static final int display_style2 = 2131362268;
        public static final int file_name = 2131362397;
        public static final int finish = 2131362407;
        public static final int group_tourist = 2131362464;
        public static final int group_up = 2131362465;
        public static final int image_num = 2131362526;
        public static final int iv_cover = 2131362619;
        public static final int iv_feedback = 2131362632;
        public static final int iv_finish = 2131362634;
        public static final int iv_logo = 2131362642;
        public static final int iv_next = 2131362650;
        public static final int iv_satisfaction_left = 2131362662;
        public static final int iv_satisfaction_right = 2131362663;
        public static final int left_btn = 2131363330;
        public static final int mSlidingTabLayout = 2131363404;
        public static final int mViewPager2 = 2131363405;
        public static final int middle_bottom = 2131363474;
        public static final int next_step = 2131363542;
        public static final int original_image = 2131363592;
        public static final int progress_seek_bar = 2131363676;
        public static final int resume = 2131363770;
        public static final int revert = 2131363774;
        public static final int right_btn = 2131363780;
        public static final int seekBar = 2131363851;
        public static final int selected_top_view = 2131363876;
        public static final int setting = 2131363896;
        public static final int share = 2131363900;
        public static final int takephoto = 2131364061;
        public static final int top_line = 2131364127;
        public static final int top_selectview = 2131364129;
        public static final int topview = 2131364132;
        public static final int turn_left = 2131364156;
        public static final int turn_right = 2131364157;
        public static final int tv_app_name = 2131364169;
        public static final int tv_change_mode = 2131364179;
        public static final int tv_current = 2131364188;
        public static final int tv_current_pre = 2131364190;
        public static final int tv_des = 2131364194;
        public static final int tv_left = 2131364223;
        public static final int tv_manual_change = 2131364228;
        public static final int tv_name = 2131364241;
        public static final int tv_num = 2131364252;
        public static final int tv_num_pre = 2131364253;
        public static final int tv_repeat_camera = 2131364271;
        public static final int tv_right = 2131364273;
        public static final int tv_satisfaction = 2131364275;
        public static final int tv_save = 2131364276;
        public static final int tv_save_temp = 2131364277;
        public static final int tv_time = 2131364748;
        public static final int up_bg = 2131364849;
        public static final int view_divide = 2131364905;
        public static final int view_pager = 2131364911;
        public static final int yuantu_group = 2131365480;
        public static final int yuantu_save = 2131365481;
        public static final int yuantu_share = 2131365482;


        private id()
        {
        }
    }

    public static final class layout
    {
        public static final int activity_auto_count = 2131558451;
        public static final int activity_count_edit = 2131558465;
        public static final int activity_count_model_list = 2131558466;
        public static final int activity_count_reuslt = 2131558467;
        public static final int activity_pic_edit_count = 2131558510;
        public static final int count_item_imagecrop_layout = 2131558555;
        public static final int count_item_model = 2131558556;
        public static final int xpopup_setting_layout = 2131559586;


        private layout()
        {
        }
    }

    public static final class mipmap
    {
        public static final int count_ic_cancel_enable = 2131689608;
        public static final int count_ic_cancel_unenable = 2131689609;
        public static final int count_ic_copy = 2131689610;
        public static final int count_ic_down_black = 2131689611;
        public static final int count_ic_finish = 2131689612;
        public static final int count_ic_progress_thumb = 2131689613;
        public static final int count_ic_resume = 2131689614;
        public static final int count_ic_revert = 2131689615;
        public static final int count_ic_setting = 2131689616;
        public static final int count_ic_share = 2131689617;
        public static final int count_ic_text_copy = 2131689618;
        public static final int count_ic_unresume = 2131689619;
        public static final int count_slide_indicator = 2131689620;
        public static final int ic_count_camera_repeat = 2131689756;
        public static final int ic_count_change_mode = 2131689757;
        public static final int ic_count_manual_change = 2131689759;
        public static final int ic_count_satisfaction_down_select = 2131689760;
        public static final int ic_count_satisfaction_down_unselect = 2131689761;
        public static final int ic_count_satisfaction_up_select = 2131689762;
        public static final int ic_count_satisfaction_up_unselect = 2131689763;
        public static final int ic_count_seekbar_thumb = 2131689764;
        public static final int ic_count_tip = 2131689765;
        public static final int picedit_ic_allpart = 2131690153;
        public static final int picedit_ic_auto = 2131690154;
        public static final int picedit_ic_changephoto = 2131690159;
        public static final int picedit_ic_takephoto = 2131690169;
        public static final int picedit_ic_turnleft = 2131690170;
        public static final int picedit_ic_turnright = 2131690171;


        private mipmap()
        {
        }
    }

    public static final class string
    {
        public static final int add_photo = 2131886133;
        public static final int all_count = 2131886138;
        public static final int all_part = 2131886141;
        public static final int apply_all_images = 2131886146;
        public static final int auto = 2131886147;
        public static final int brightness = 2131886161;
        public static final int change_photo = 2131886174;
        public static final int complite = 2131886204;
        public static final int contrast = 2131886206;
        public static final int copy_result = 2131886207;
        public static final int count_alpah = 2131886208;
        public static final int count_feedback_success = 2131886209;
        public static final int count_num_combine = 2131886210;
        public static final int count_num_name_combine = 2131886211;
        public static final int count_result = 2131886212;
        public static final int count_sensitive_content = 2131886213;
        public static final int count_sensitive_know = 2131886214;
        public static final int count_sensitive_num_combine = 2131886215;
        public static final int count_sensitive_tip = 2131886216;
        public static final int crop = 2131886217;
        public static final int display = 2131886233;
        public static final int display_setting = 2131886234;
        public static final int exposure = 2131886299;
        public static final int filter = 2131886321;
        public static final int next_step = 2131886488;
        public static final int original_image = 2131886517;
        public static final int recall = 2131887036;
        public static final int resume = 2131887047;
        public static final int revert = 2131887050;
        public static final int revert_setting = 2131887051;
        public static final int save = 2131887053;
        public static final int take_photo_again = 2131887084;
        public static final int takephoto_goon = 2131887091;
        public static final int turn_left = 2131887150;
        public static final int turn_right = 2131887151;


        private string()
        {
        }
    }
}
