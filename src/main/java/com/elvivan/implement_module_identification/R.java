package com.elvivan.implement_module_identification;

public final class R {

    public static final class drawable {

        public static final int selected_tab_clothes=2131232190;

        private drawable() { }
    }

    public static final class id {
        public static final int banner=2131361958;
        public static final int btn_clothes=2131362027;
        public static final int btn_from_camera=2131362036;
        public static final int btn_from_image=2131362037;
        public static final int btn_reset=2131362047;
        public static final int btn_save=2131362048;
        public static final int btn_save_clothes=2131362049;
        public static final int btn_share=2131362051;
        public static final int img=2131362546;
        public static final int img_back=2131362554;
        public static final int img_banner=2131362555;
        public static final int img_big=2131362556;
        public static final int img_logo=2131362564;
        public static final int img_require_1=2131362566;
        public static final int img_require_2=2131362567;
        public static final int img_require_3=2131362568;
        public static final int img_sel=2131362571;
        public static final int img_small_1=2131362574;
        public static final int img_small_2=2131362575;
        public static final int img_small_son=2131362576;
        public static final int img_small_son_2=2131362577;
        public static final int layer_big=2131363306;
        public static final int layer_small_1=2131363312;
        public static final int layer_small_2=2131363313;
        public static final int layer_top=2131363316;
        public static final int lottie_loading=2131363399;
        public static final int recyclerView=2131363742;
        public static final int recyclerView_category=2131363744;
        public static final int recyclerView_color=2131363745;
        public static final int txt=2131364779;
        public static final int txt_color_title=2131364782;
        public static final int txt_des=2131364787;
        public static final int txt_divide=2131364788;
        public static final int txt_file_size=2131364790;
        public static final int txt_height=2131364794;
        public static final int txt_no=2131364804;
        public static final int txt_pic_size=2131364807;
        public static final int txt_require_title=2131364813;
        public static final int txt_size=2131364819;
        public static final int txt_size_big=2131364820;
        public static final int txt_size_small_1=2131364821;
        public static final int txt_size_small_2=2131364822;
        public static final int txt_title=2131364828;
        public static final int txt_title_big=2131364829;
        public static final int txt_title_small_1=2131364831;
        public static final int txt_title_small_2=2131364832;
        public static final int txt_width=2131364836;
        public static final int txt_yes=2131364839;
        public static final int view_bg=2131364892;
        public static final int view_big=2131364893;
        public static final int view_bottom=2131364894;
        public static final int view_container=2131364902;
        public static final int view_select=2131364918;
        public static final int view_status=2131364919;
        public static final int view_top=2131364923;
        public static final int viewpager2_clothes=2131364935;

        private id() {}
    }

    public static final class layout {
        public static final int activity_ident_detail=2131558488;
        public static final int activity_ident_home=2131558489;
        public static final int activity_ident_result=2131558490;
        public static final int fragment_clothes_list=2131558602;
        public static final int headview_banner=2131558635;
        public static final int headview_clothes_list=2131558636;
        public static final int item_clothes_category=2131558647;
        public static final int item_clothes_list=2131558648;
        public static final int item_detail_color=2131558665;
        public static final int item_dient_color=2131558666;
        public static final int item_ident_home=2131558680;
        public static final int item_makeart_tips=2131558685;
        public static final int xpop_layout_clothes=2131559505;
        public static final int xpop_layout_color=2131559506;
        public static final int xpop_layout_loading=2131559507;
        public static final int xpop_layout_save=2131559508;

        private layout() {}
    }

    public static final class mipmap {
        public static final int art_make_tips=2131689498;
        public static final int ic_clothes_back=2131689686;
        public static final int ic_clothes_none=2131689687;
        public static final int ic_dent_item_back=2131689767;
        public static final int ic_head_blue=2131689802;
        public static final int ic_head_puple=2131689803;
        public static final int ic_ident_back_black=2131689826;
        public static final int ic_ident_back_white=2131689827;
        public static final int ic_ident_bg=2131689828;
        public static final int ic_ident_item_logo=2131689829;
        public static final int ic_ident_require_1=2131689830;
        public static final int ic_ident_require_2=2131689831;
        public static final int ic_ident_require_3=2131689832;
        public static final int ic_ident_reset=2131689833;
        public static final int ic_ident_share=2131689834;
        public static final int ic_ident_wather=2131689835;
        public static final int ic_pop_save=2131689951;

        private mipmap() {}
    }

    public static final class raw {
        public static final int clothes_loading=2131820545;

        private raw() {}
    }
}
