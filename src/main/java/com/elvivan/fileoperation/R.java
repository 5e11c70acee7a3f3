package com.elvivan.fileoperation;

public final class R {

    public static final class color {

        public static final int c_EC5959 = 0x7F060089;

        private color() {
        }
    }

    public static final class id {

        public static final int bottom_view = 0x7F0A00CF;

        public static final int cons_bottom = 0x7F0A0158;

        public static final int cons_phone = 0x7F0A0167;

        public static final int cons_top = 0x7F0A016E;

        public static final int container = 0x7F0A0179;

        public static final int count_result = 0x7F0A0195;

        public static final int edittext = 0x7F0A01FF;

        public static final int et_search = 0x7F0A021C;

        public static final int finish = 0x7F0A0267;

        public static final int image = 0x7F0A02D3;

        public static final int iv_back = 0x7F0A0336;

        public static final int iv_clear = 0x7F0A0339;

        public static final int iv_cover = 0x7F0A033B;

        public static final int iv_left = 0x7F0A0351;

        public static final int iv_qq = 0x7F0A0362;

        public static final int iv_system = 0x7F0A0370;

        public static final int iv_tip1 = 0x7F0A0375;

        public static final int iv_tip2 = 0x7F0A0376;

        public static final int iv_tip3 = 0x7F0A0377;

        public static final int iv_wx = 0x7F0A037C;

        public static final int ll_edit = 0x7F0A0622;

        public static final int original_image = 0x7F0A0708;

        public static final int rl_root = 0x7F0A07CE;

        public static final int rv_content = 0x7F0A07E0;

        public static final int selected_top_view = 0x7F0A0824;

        public static final int share = 0x7F0A083C;

        public static final int tbs_webView = 0x7F0A08DE;

        public static final int title = 0x7F0A0909;

        public static final int title_bar = 0x7F0A090C;

        public static final int top_view = 0x7F0A0923;

        public static final int tv_all_file = 0x7F0A0945;

        public static final int tv_cancel = 0x7F0A094F;

        public static final int tv_click = 0x7F0A0954;

        public static final int tv_error = 0x7F0A096C;

        public static final int tv_import = 0x7F0A0979;

        public static final int tv_name = 0x7F0A0991;

        public static final int tv_num = 0x7F0A099C;

        public static final int tv_ok = 0x7F0A09A0;

        public static final int tv_phone = 0x7F0A09A6;

        public static final int tv_qq = 0x7F0A09AC;

        public static final int tv_search = 0x7F0A09B6;

        public static final int tv_system_manager = 0x7F0A09BB;

        public static final int tv_time = 0x7F0A0B8C;

        public static final int tv_tip1 = 0x7F0A0B8E;

        public static final int tv_tip2 = 0x7F0A0B8F;

        public static final int tv_tip3 = 0x7F0A0B90;

        public static final int tv_tip4 = 0x7F0A0B91;

        public static final int tv_tip5 = 0x7F0A0B92;

        public static final int tv_title = 0x7F0A0B95;

        public static final int tv_wx = 0x7F0A0B9F;

        public static final int view_check = 0x7F0A0C23;

        private id() {

        }
    }

    public static final class layout {

        public static final int op_activity_from_system_pdf = 0x7F0D0224;

        public static final int op_activity_guide = 0x7F0D0225;

        public static final int op_activity_to_excel_result = 0x7F0D0226;

        public static final int op_activity_to_pdf = 0x7F0D0227;

        public static final int op_activity_to_word = 0x7F0D0228;

        public static final int op_activity_topdf_search = 0x7F0D0229;

        public static final int op_item_document_file = 0x7F0D022A;

        public static final int op_item_system_pdf = 0x7F0D022B;

        public static final int op_item_system_pdf_search = 0x7F0D022C;

        public static final int op_xpopup_create_pdf_name = 0x7F0D022D;

        private layout() {

        }
    }

    public static final class mipmap {

        public static final int ic_measure_back_white = 0x7F0F017E;

        public static final int op_ic_black_right = 0x7F0F028A;

        public static final int op_ic_document_import = 0x7F0F028B;

        public static final int op_ic_gray_right = 0x7F0F028C;

        public static final int op_ic_phone = 0x7F0F028D;

        public static final int op_ic_qq = 0x7F0F028E;

        public static final int op_ic_tip = 0x7F0F028F;

        public static final int op_ic_tip1 = 0x7F0F0290;

        public static final int op_ic_tip2 = 0x7F0F0291;

        public static final int op_ic_tip3 = 0x7F0F0292;

        public static final int op_ic_wx = 0x7F0F0293;

        private mipmap() {

        }
    }

    public static final class string {

        public static final int measure_type = 0x7F12016A;

        public static final int measure_type_land = 0x7F12016B;

        private string() {

        }
    }
}
