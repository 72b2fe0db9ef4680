package com.caldador.common.text;

public final class R {
    public static final class anim {
        public static final int fade_in = 2130968577;
        public static final int fade_out = 2130968578;
    }

    public static final class color {
        public static final int btn_image_normal = 2131230720;
        public static final int btn_image_pressed = 2131230721;
        public static final int btn_image_selected = 2131230722;
        public static final int progress_end = 2131230743;
        public static final int progress_start = 2131230744;
    }

    public static final class dimen {
        public static final int button_text_size = 2131165186;
        public static final int font_size_unit = 2131165213;
        public static final int size_unit = 2131165212;
    }

    public static final class drawable {
        public static final int cmn_button_bg = 2130837527;
        public static final int custom_seekbar_progress = 2130837573;
        public static final int playicon = 2130837652;
        public static final int stub = 2130837666;
        public static final int thumb = 2130837668;
    }

    public static final class id {
        public static final int BtnCancel = 2131427410;
        public static final int BtnOK = 2131427409;
        public static final int FontList = 2131427402;
        public static final int ImgStrokeColor = 2131427440;
        public static final int ImgTextColor = 2131427460;
        public static final int Preview = 2131427436;
        public static final int Row1 = 2131427437;
        public static final int Row2 = 2131427439;
        public static final int Row3 = 2131427441;
        public static final int Row4 = 2131427408;
        public static final int Text = 2131427459;
        public static final int color_picker_view = 2131427391;
        public static final int new_color_panel = 2131427393;
        public static final int old_color_panel = 2131427392;
        public static final int text1 = 2131427415;
    }

    public static final class layout {
        public static final int dialog_color_picker = 2130903048;
        public static final int font_item = 2130903053;
        public static final int text_edit = 2130903067;
    }

    public static final class string {
        public static final int app_name = 2131099680;
        public static final int details_ok = 2131099682;
        public static final int pirated_msg = 2131099683;
        public static final int update_msg = 2131099685;
    }
}
