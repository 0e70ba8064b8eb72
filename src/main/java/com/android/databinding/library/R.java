package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968794;
        public static final int fontProviderAuthority = 2130968796;
        public static final int fontProviderCerts = 2130968797;
        public static final int fontProviderFetchStrategy = 2130968798;
        public static final int fontProviderFetchTimeout = 2130968799;
        public static final int fontProviderPackage = 2130968800;
        public static final int fontProviderQuery = 2130968801;
        public static final int fontStyle = 2130968802;
        public static final int fontWeight = 2130968804;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099771;
        public static final int notification_icon_bg_color = 2131099772;
        public static final int ripple_material_light = 2131099786;
        public static final int secondary_text_default_material_light = 2131099788;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165926;
        public static final int compat_button_inset_vertical_material = 2131165927;
        public static final int compat_button_padding_horizontal_material = 2131165928;
        public static final int compat_button_padding_vertical_material = 2131165929;
        public static final int compat_control_corner_material = 2131165930;
        public static final int notification_action_icon_size = 2131166040;
        public static final int notification_action_text_size = 2131166041;
        public static final int notification_big_circle_margin = 2131166042;
        public static final int notification_content_margin_start = 2131166043;
        public static final int notification_large_icon_height = 2131166044;
        public static final int notification_large_icon_width = 2131166045;
        public static final int notification_main_column_padding_top = 2131166046;
        public static final int notification_media_narrow_margin = 2131166047;
        public static final int notification_right_icon_size = 2131166048;
        public static final int notification_right_side_padding_top = 2131166049;
        public static final int notification_small_icon_background_padding = 2131166050;
        public static final int notification_small_icon_size_as_large = 2131166051;
        public static final int notification_subtext_size = 2131166052;
        public static final int notification_top_pad = 2131166053;
        public static final int notification_top_pad_large_text = 2131166054;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230921;
        public static final int notification_bg = 2131230922;
        public static final int notification_bg_low = 2131230923;
        public static final int notification_bg_low_normal = 2131230924;
        public static final int notification_bg_low_pressed = 2131230925;
        public static final int notification_bg_normal = 2131230926;
        public static final int notification_bg_normal_pressed = 2131230927;
        public static final int notification_icon_background = 2131230928;
        public static final int notification_template_icon_bg = 2131230929;
        public static final int notification_template_icon_low_bg = 2131230930;
        public static final int notification_tile_bg = 2131230931;
        public static final int notify_panel_notification_icon_bg = 2131230932;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296298;
        public static final int action_divider = 2131296300;
        public static final int action_image = 2131296301;
        public static final int action_text = 2131296307;
        public static final int actions = 2131296308;
        public static final int async = 2131296338;
        public static final int blocking = 2131296347;
        public static final int chronometer = 2131296395;
        public static final int dataBinding = 2131296421;
        public static final int forever = 2131296475;
        public static final int icon = 2131296503;
        public static final int icon_group = 2131296504;
        public static final int info = 2131296545;
        public static final int italic = 2131296548;
        public static final int line1 = 2131296623;
        public static final int line3 = 2131296624;
        public static final int normal = 2131296647;
        public static final int notification_background = 2131296648;
        public static final int notification_main_column = 2131296649;
        public static final int notification_main_column_container = 2131296650;
        public static final int right_icon = 2131296703;
        public static final int right_side = 2131296704;
        public static final int text = 2131296781;
        public static final int text2 = 2131296782;
        public static final int time = 2131296796;
        public static final int title = 2131296797;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361806;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492942;
        public static final int notification_action_tombstone = 2131492943;
        public static final int notification_template_custom_big = 2131492950;
        public static final int notification_template_icon_group = 2131492951;
        public static final int notification_template_part_chronometer = 2131492955;
        public static final int notification_template_part_time = 2131492956;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755159;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820825;
        public static final int TextAppearance_Compat_Notification_Info = 2131820826;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820828;
        public static final int TextAppearance_Compat_Notification_Time = 2131820831;
        public static final int TextAppearance_Compat_Notification_Title = 2131820833;
        public static final int Widget_Compat_NotificationActionContainer = 2131821000;
        public static final int Widget_Compat_NotificationActionText = 2131821001;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968794, 2130968802, 2130968803, 2130968804, 2130969111};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {
        }
    }
}
