package com.example.shanbiandexiaojia;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int background = 2131034141;
        public static final int black = 2131034146;
        public static final int ic_launcher_background = 2131034208;
        public static final int purple_200 = 2131034304;
        public static final int purple_500 = 2131034305;
        public static final int purple_700 = 2131034306;
        public static final int red = 2131034308;
        public static final int teal_200 = 2131034321;
        public static final int teal_700 = 2131034322;
        public static final int white = 2131034327;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_add = 2131165284;
        public static final int ic_clear = 2131165285;
        public static final int ic_delete = 2131165287;
        public static final int ic_pause = 2131165293;
        public static final int ic_play = 2131165294;
        public static final int shape_txt_add = 2131165328;
        public static final int shape_txt_border = 2131165329;
        public static final int xiaojia = 2131165333;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dialog_txt_comment = 2131230854;
        public static final int dialog_txt_comment_title = 2131230855;
        public static final int dialog_txt_restart = 2131230856;
        public static final int dialog_txt_revive = 2131230857;
        public static final int dialog_txt_score = 2131230858;
        public static final int dialog_txt_score_title = 2131230859;
        public static final int dialog_txt_title = 2131230860;
        public static final int recy_edit_clear = 2131231022;
        public static final int recy_img_clear = 2131231023;
        public static final int setting_edit_comment0 = 2131231054;
        public static final int setting_edit_comment1 = 2131231055;
        public static final int setting_edit_comment2 = 2131231056;
        public static final int setting_edit_comment3 = 2131231057;
        public static final int setting_edit_comment4 = 2131231058;
        public static final int setting_edit_comment5 = 2131231059;
        public static final int setting_img_add = 2131231060;
        public static final int setting_img_delete = 2131231061;
        public static final int setting_list_xiaojia = 2131231062;
        public static final int setting_txt_add = 2131231063;
        public static final int setting_txt_finish = 2131231064;
        public static final int setting_txt_num = 2131231065;
        public static final int setting_txt_num_title = 2131231066;
        public static final int setting_txt_tip = 2131231067;
        public static final int setting_txt_xiaojia_title = 2131231068;
        public static final int textView3 = 2131231126;
        public static final int textView5 = 2131231127;
        public static final int textView6 = 2131231128;
        public static final int txt_left = 2131231154;
        public static final int txt_right = 2131231155;
        public static final int txt_score = 2131231156;
        public static final int view_route = 2131231163;
        public static final int view_xiaojia = 2131231167;
        public static final int welcome_img_xiaojia = 2131231170;
        public static final int welcome_layout = 2131231171;
        public static final int welcome_txt_setting = 2131231172;
        public static final int welcome_txt_tip = 2131231173;
        public static final int welcome_txt_title = 2131231174;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_setting = 2131427357;
        public static final int activity_welcome = 2131427358;
        public static final int recy_item_xiaojia = 2131427424;
        public static final int view_dialog = 2131427444;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_foreground = 2131492865;
        public static final int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ShanBianDeXiaoJia = 2131689938;

        private style() {
        }
    }
}
