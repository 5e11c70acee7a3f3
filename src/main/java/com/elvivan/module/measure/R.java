package com.elvivan.module.measure;

public final class R {
    public static final class array {
        public static final int measure_height_guide_title = 2130903052;

        private array() {}
    }

    public static final class attr {
        public static final int angle = 2130968631;
        public static final int angleTextSize = 2130968632;
        public static final int arcColor = 2130968654;
        public static final int arcProgressColor = 2130968656;
        public static final int arcWidth = 2130968657;
        public static final int apv_CircleRadius = 2130968640;
        public static final int apv_firstCircleStrokeColor = 2130968641;
        public static final int apv_firstCircleStrokeWidth = 2130968642;
        public static final int apv_lineColor = 2130968643;
        public static final int apv_lineWidth = 2130968644;
        public static final int apv_otherCircleStrokeColor = 2130968645;
        public static final int apv_otherCircleStrokeWidth = 2130968646;
        public static final int apv_rectColor = 2130968647;
        public static final int apv_resultTextColor = 2130968648;
        public static final int apv_resultTextSize = 2130968649;
        public static final int apv_selectedLineColor = 2130968650;
        public static final int apv_selectedLineWidth = 2130968651;
        public static final int apv_textColor = 2130968652;
        public static final int apv_textSize = 2130968653;
        public static final int bubbleColor = 2130969035;
        public static final int bubbleRadius = 2130969036;
        public static final int bubbleRuleColor = 2130969037;
        public static final int bubbleRuleRadius = 2130969038;
        public static final int bubbleRuleWidth = 2130969039;
        public static final int enabled = 2130969355;
        public static final int horizontalColor = 2130969513;
        public static final int limitCircleWidth = 2130969795;
        public static final int limitColor = 2130969796;
        public static final int limitRadius = 2130969797;
        public static final int progressWidth = 2130970037;
        public static final int protractorViewStyle = 2130970038;
        public static final int roundEdges = 2130970093;
        public static final int rv_antiAlias = 2130970095;
        public static final int rv_baseLineColor = 2130970096;
        public static final int rv_baseLineThumb = 2130970097;
        public static final int rv_baseLineThumb_height = 2130970098;
        public static final int rv_baseLineThumb_width = 2130970099;
        public static final int rv_baseLineWidth = 2130970100;
        public static final int rv_numberColor = 2130970101;
        public static final int rv_numberPadding = 2130970102;
        public static final int rv_numberSize = 2130970103;
        public static final int rv_rectColor = 2130970104;
        public static final int rv_tickMarkColor = 2130970105;
        public static final int rv_tickMarkHeight = 2130970106;
        public static final int rv_tickMarkLeftPadding = 2130970107;
        public static final int rv_tickMarkWidth = 2130970108;
        public static final int textColor = 2130970358;
        public static final int textProgressColor = 2130970376;
        public static final int thumb = 2130970390;
        public static final int tickColor = 2130970399;
        public static final int tickIntervals = 2130970402;
        public static final int tickLength = 2130970403;
        public static final int tickOffset = 2130970407;
        public static final int tickProgressColor = 2130970408;
        public static final int ticksBetweenLabel = 2130970410;
        public static final int touchInside = 2130970497;

        private attr() {}
    }

    public static final class color {
        public static final int c_07ecfd = 2131099711;
        public static final int c_492c1b = 2131099754;
        public static final int c_ec5959 = 2131099842;
        public static final int c_feff00 = 2131099880;
        public static final int default_blue_light = 2131099900;
        public static final int default_blue_light_teans = 2131099901;
        public static final int progress_gray = 2131100498;
        public static final int progress_gray_dark_teans = 2131100500;
        public static final int c_EC5959 = 2131099785;
        public static final int c_c9a372 = 2131099818;
        public static final int progress_gray_dark = 2131100499;
        public static final int progress_gray_trans = 2131100501;

        private color() {}
    }

    public static final class drawable {
        public static final int auto_enable_layout = 2131231226;
        public static final int cancel_enable_layout = 2131231256;
        public static final int clear_enable_layout = 2131231259;
        public static final int reset_enable_layout = 2131232179;
        public static final int measure_back_pre_selector = 2131231657;
        public static final int rect = 2131232178;
        public static final int shape_measure_dash = 2131232195;

        private drawable() {}
    }

    public static final class id {
        public static final int area_view = 2131361940;
        public static final int auto = 2131361945;
        public static final int back = 2131361955;
        public static final int bottom_view = 2131361999;
        public static final int calculation_text = 2131362067;
        public static final int cancel = 2131362079;
        public static final int checkbox = 2131362100;
        public static final int clear = 2131362111;
        public static final int cons_bottom_edit = 2131362137;
        public static final int cons_edit = 2131362144;
        public static final int cons_measure_type = 2131362147;
        public static final int cons_tip = 2131362156;
        public static final int cons_title = 2131362157;
        public static final int cons_top = 2131362158;
        public static final int copy = 2131362188;
        public static final int count_result = 2131362197;
        public static final int dash1 = 2131362223;
        public static final int dash2 = 2131362224;
        public static final int desc1 = 2131362246;
        public static final int down = 2131362269;
        public static final int edit = 2131362294;
        public static final int et_num = 2131362331;
        public static final int finish = 2131362407;
        public static final int image = 2131362515;
        public static final int iv_back = 2131362614;
        public static final int iv_guide = 2131362637;
        public static final int iv_middle_yellow = 2131362646;
        public static final int iv_save = 2131362664;
        public static final int iv_tip = 2131362676;
        public static final int layout_bottom = 2131363320;
        public static final int levelView = 2131363333;
        public static final int linear = 2131363353;
        public static final int ll_select = 2131363371;
        public static final int message = 2131363445;
        public static final int ok = 2131363578;
        public static final int origin_group = 2131363590;
        public static final int origin_share = 2131363591;
        public static final int original_image = 2131363592;
        public static final int one = 2131363584;
        public static final int previewView = 2131363663;
        public static final int protractorView = 2131363678;
        public static final int recyclerView = 2131363742;
        public static final int reset = 2131363766;
        public static final int result = 2131363768;
        public static final int result_group = 2131363769;
        public static final int rulerView = 2131363805;
        public static final int save = 2131363818;
        public static final int selected_top_view = 2131363876;
        public static final int share = 2131363900;
        public static final int step_text = 2131364005;
        public static final int text = 2131364067;
        public static final int text2 = 2131364068;
        public static final int three = 2131364099;
        public static final int two = 2131364778;
        public static final int title = 2131364105;
        public static final int top_view = 2131364131;
        public static final int tv_cancel = 2131364175;
        public static final int tv_centimeter = 2131364178;
        public static final int tv_confirm = 2131364183;
        public static final int tv_confirm2 = 2131364184;
        public static final int tv_content = 2131364185;
        public static final int tv_copy = 2131364186;
        public static final int tv_edit_height = 2131364201;
        public static final int tv_edit_height2 = 2131364202;
        public static final int tv_height1 = 2131364213;
        public static final int tv_height2 = 2131364214;
        public static final int tv_height3 = 2131364215;
        public static final int tv_indicator_1 = 2131364218;
        public static final int tv_indicator_2 = 2131364219;
        public static final int tv_indicator_3 = 2131364220;
        public static final int tv_lock = 2131364226;
        public static final int tv_meter = 2131364234;
        public static final int tv_middle_bottom = 2131364235;
        public static final int tv_middle_top = 2131364236;
        public static final int tv_ok = 2131364256;
        public static final int tv_pre_back = 2131364263;
        public static final int tv_share = 2131364282;
        public static final int tv_title = 2131364757;
        public static final int tv_type = 2131364760;
        public static final int tv_type_land = 2131364761;
        public static final int tv_unit = 2131364762;
        public static final int tvl_horz = 2131364774;
        public static final int tvl_vertical = 2131364775;
        public static final int tvv_horz = 2131364776;
        public static final int tvv_vertical = 2131364777;
        public static final int unit = 2131364846;
        public static final int value = 2131364869;
        public static final int view = 2131364886;
        public static final int view_bg = 2131364892;
        public static final int view_temp = 2131364922;
        public static final int web_view = 2131364951;
        public static final int zero = 2131365483;

        private id() {}
    }

    public static final class layout {
        public static final int activity_area = 2131558449;
        public static final int activity_area_result = 2131558450;
        public static final int activity_measure_height = 2131558495;
        public static final int activity_measure_height_bottom = 2131558496;
        public static final int activity_measure_level = 2131558497;
        public static final int activity_measure_result = 2131558498;
        public static final int activity_protractor = 2131558513;
        public static final int activity_ruler = 2131558525;
        public static final int item_xpopup_selectedunit = 2131558707;
        public static final int measure_popup_custom_bubble_attach = 2131558898;
        public static final int xpopup_edit_height = 2131559544;
        public static final int xpopup_guide_measure = 2131559555;
        public static final int xpopup_setting_distance = 2131559585;

        private layout() {}
    }

    public static final class mipmap {
        public static final int apv_ic_auto = 2131689472;
        public static final int apv_ic_auto_unenabled = 2131689473;
        public static final int apv_ic_cancel = 2131689474;
        public static final int apv_ic_cancel_unenabled = 2131689475;
        public static final int apv_ic_clear = 2131689476;
        public static final int apv_ic_clear_unenabled = 2131689477;
        public static final int apv_ic_copy = 2131689478;
        public static final int apv_ic_down = 2131689479;
        public static final int apv_ic_finish = 2131689480;
        public static final int apv_ic_l_copy = 2131689481;
        public static final int apv_ic_reset = 2131689482;
        public static final int apv_ic_reset_unenabled = 2131689483;
        public static final int apv_ic_save = 2131689484;
        public static final int apv_ic_share = 2131689485;
        public static final int ic_measure_back_gray = 2131689853;
        public static final int ic_measure_back_white = 2131689854;
        public static final int ic_measure_center_focus = 2131689856;
        public static final int ic_measure_edit = 2131689857;
        public static final int ic_measure_gray_arrow_down = 2131689859;
        public static final int ic_measure_height_guide_land1 = 2131689860;
        public static final int ic_measure_height_guide_land2 = 2131689861;
        public static final int ic_measure_height_guide_unland1 = 2131689862;
        public static final int ic_measure_height_guide_unland2 = 2131689863;
        public static final int ic_measure_height_guide_unland3 = 2131689864;
        public static final int ic_measure_help_tip = 2131689865;
        public static final int ic_measure_left_white_back = 2131689866;
        public static final int ic_measure_middle_yellow = 2131689867;
        public static final int ic_measure_white_arrow_down = 2131689868;
        public static final int rv_ic_back = 2131690176;

        private mipmap() {}
    }

    public static final class string {
        public static final int measure_type = 2131886442;
        public static final int measure_type_land = 2131886443;

        private string() {}
    }

    public static final class styleable {
        public static final int[] ProtractorViewTheme = new int[]{
                R.attr.protractorViewStyle
        };
        public static final int[] ProtractorView = new int[]{
                R.attr.angle,
                R.attr.angleTextSize,
                R.attr.arcColor,
                R.attr.arcProgressColor,
                R.attr.arcWidth,
                R.attr.enabled,
                R.attr.progressWidth,
                R.attr.roundEdges,
                R.attr.textColor,
                R.attr.textProgressColor,
                R.attr.thumb,
                R.attr.tickColor,
                R.attr.tickIntervals,
                R.attr.tickLength,
                R.attr.tickOffset,
                R.attr.tickProgressColor,
                R.attr.ticksBetweenLabel,
                R.attr.touchInside
        };
        public static final int[] RulerView = new int[]{
                R.attr.rv_antiAlias,
                R.attr.rv_baseLineColor,
                R.attr.rv_baseLineThumb,
                R.attr.rv_baseLineThumb_height,
                R.attr.rv_baseLineThumb_width,
                R.attr.rv_baseLineWidth,
                R.attr.rv_numberColor,
                R.attr.rv_numberPadding,
                R.attr.rv_numberSize,
                R.attr.rv_rectColor,
                R.attr.rv_tickMarkColor,
                R.attr.rv_tickMarkHeight,
                R.attr.rv_tickMarkLeftPadding,
                R.attr.rv_tickMarkWidth
        };
        public static final int[] AreaPhotoView = new int[]{
                R.attr.apv_CircleRadius,
                R.attr.apv_firstCircleStrokeColor,
                R.attr.apv_firstCircleStrokeWidth,
                R.attr.apv_lineColor,
                R.attr.apv_lineWidth,
                R.attr.apv_otherCircleStrokeColor,
                R.attr.apv_otherCircleStrokeWidth,
                R.attr.apv_rectColor,
                R.attr.apv_resultTextColor,
                R.attr.apv_resultTextSize,
                R.attr.apv_selectedLineColor,
                R.attr.apv_selectedLineWidth,
                R.attr.apv_textColor,
                R.attr.apv_textSize
        };
        public static final int[] LevelView = new int[]{
                R.attr.bubbleColor,
                R.attr.bubbleRadius,
                R.attr.bubbleRuleColor,
                R.attr.bubbleRuleRadius,
                R.attr.bubbleRuleWidth,
                R.attr.horizontalColor,
                R.attr.limitCircleWidth,
                R.attr.limitColor,
                R.attr.limitRadius
        };

        public static final int ProtractorViewTheme_protractorViewStyle = 0;
        public static final int ProtractorView_angle = 0;
        public static final int ProtractorView_angleTextSize = 1;
        public static final int ProtractorView_arcColor = 2;
        public static final int ProtractorView_arcProgressColor = 3;
        public static final int ProtractorView_arcWidth = 4;
        public static final int ProtractorView_enabled = 5;
        public static final int ProtractorView_progressWidth = 6;
        public static final int ProtractorView_roundEdges = 7;
        public static final int ProtractorView_textColor = 8;
        public static final int ProtractorView_textProgressColor = 9;
        public static final int ProtractorView_thumb = 10;
        public static final int ProtractorView_tickColor = 11;
        public static final int ProtractorView_tickIntervals = 12;
        public static final int ProtractorView_tickLength = 13;
        public static final int ProtractorView_tickOffset = 14;
        public static final int ProtractorView_tickProgressColor = 15;
        public static final int ProtractorView_ticksBetweenLabel = 16;
        public static final int ProtractorView_touchInside = 17;
        public static final int RulerView_rv_antiAlias = 0;
        public static final int RulerView_rv_baseLineColor = 1;
        public static final int RulerView_rv_baseLineThumb = 2;
        public static final int RulerView_rv_baseLineThumb_height = 3;
        public static final int RulerView_rv_baseLineThumb_width = 4;
        public static final int RulerView_rv_baseLineWidth = 5;
        public static final int RulerView_rv_numberColor = 6;
        public static final int RulerView_rv_numberPadding = 7;
        public static final int RulerView_rv_numberSize = 8;
        public static final int RulerView_rv_rectColor = 9;
        public static final int RulerView_rv_tickMarkColor = 10;
        public static final int RulerView_rv_tickMarkHeight = 11;
        public static final int RulerView_rv_tickMarkLeftPadding = 12;
        public static final int RulerView_rv_tickMarkWidth = 13;
        public static final int AreaPhotoView_apv_CircleRadius = 0;
        public static final int AreaPhotoView_apv_firstCircleStrokeColor = 1;
        public static final int AreaPhotoView_apv_firstCircleStrokeWidth = 2;
        public static final int AreaPhotoView_apv_lineColor = 3;
        public static final int AreaPhotoView_apv_lineWidth = 4;
        public static final int AreaPhotoView_apv_otherCircleStrokeColor = 5;
        public static final int AreaPhotoView_apv_otherCircleStrokeWidth = 6;
        public static final int AreaPhotoView_apv_rectColor = 7;
        public static final int AreaPhotoView_apv_resultTextColor = 8;
        public static final int AreaPhotoView_apv_resultTextSize = 9;
        public static final int AreaPhotoView_apv_selectedLineColor = 10;
        public static final int AreaPhotoView_apv_selectedLineWidth = 11;
        public static final int AreaPhotoView_apv_textColor = 12;
        public static final int AreaPhotoView_apv_textSize = 13;
        public static final int LevelView_bubbleColor = 0;
        public static final int LevelView_bubbleRadius = 1;
        public static final int LevelView_bubbleRuleColor = 2;
        public static final int LevelView_bubbleRuleRadius = 3;
        public static final int LevelView_bubbleRuleWidth = 4;
        public static final int LevelView_horizontalColor = 5;
        public static final int LevelView_limitCircleWidth = 6;
        public static final int LevelView_limitColor = 7;
        public static final int LevelView_limitRadius = 8;

        private styleable() {}
    }
}
