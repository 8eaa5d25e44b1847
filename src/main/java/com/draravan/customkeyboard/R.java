package com.draravan.customkeyboard;

public final class R {
    public R() {
    }

    public static final class anim {
        public static final int anim_enter_bottom = 2131034122;
        public static final int anim_exit_bottom = 2131034123;

        public anim() {
        }
    }

    public static final class color {
        public static final int key_ok_color = 2131624047;
        public static final int key_ok_color_pressed = 2131624048;

        public color() {
        }
    }

    public static final class drawable {
        public static final int bg_keyboardview = 2130837590;
        public static final int bg_keyboardview_yes = 2130837591;
        public static final int bg_pop = 2130837592;
        public static final int icon_delete_32dp = 2130837607;
        public static final int icon_enter_32dp = 2130837608;
        public static final int icon_hide_keyboard = 2130837609;
        public static final int img_keyboard_normal = 2130837610;
        public static final int img_keyboard_pressed = 2130837611;

        public drawable() {
        }
    }

    public static final class id {
        public static final int keyboard_view = 2131755654;

        public id() {
        }
    }

    public static final class layout {
        public static final int basetools_popup_contom_key_bottom = 2130968636;
        public static final int layout_keyboardview = 2130968727;

        public layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131296314;

        public string() {
        }
    }

    public static final class style {
        public static final int popwindow_anim_style = 2131427828;

        public style() {
        }
    }

    public static final class xml {
        public static final int keyboard_identity = 2131165185;
        public static final int keyboard_ip_address = 2131165186;
        public static final int keyboard_number = 2131165187;
        public static final int keyboard_number_with_decimal = 2131165188;

        public xml() {
        }
    }
}
