package cn.gov.dg.zwfw.app;

public final class R {
    public static final class xml{
        public static final int file_paths =0x7f0d0000;
        public static final int hceservice =0x7f0d0001;
    }
    public static final class style {
        public static final int ActivityDialogStype=0x7f03015b;
        public static final int AnimationActivity=0x7f03015c;
        public static final int AppThemeNew=0x7f03015d;
        public static final int Permission_Theme=0x7f03015e;
        public static final int PopupWindowAnimation=0x7f03015f;
        public static final int notify_title=0x7f030160;
        public static final int notify_progress=0x7f030161;
        public static final int Download_ProgressBar_Horizontal=0x7f030162;
        public static final int SplashTheme=0x7f030163;
        public static final int Theme_Transparent=0x7f030164;
        public static final int Theme_NoAnima_Full=0x7f030165;
        public static final int Theme_NoTitle=0x7f030166;
        public static final int Theme_Welcome_Full=0x7f030167;
        public static final int TranslucentPushTheme=0x7f030168;
        public static final int Transparent=0x7f030169;
        public static final int TransparentNoAnimationTheme=0x7f03016a;
        public static final int guide_translucent=0x7f03016b;
        public static final int h5_transparent=0x7f03016c;
        public static final int sdkTheme=0x7f03016d;
        public static final int share_select_dialog=0x7f03016e;
        public static final int tablauncher_theme=0x7f03016f;
        public static final int transparent_act=0x7f030170;
    }

    public static final class string {
        public static final int app_name=0x7f060018;
        public static final int aiddescription=0x7f060017;
        public static final int servicedesc=0x7f060019;
    }

    public static final class raw {
        public static final int beep=0x7f0e0000;
    }
    public static final class mipmap {
        public static final int gjzw_logo =0x7f0c0000;
        public static final int img_logo =0x7f0c0001;
    }

    public static final class layout {
        public static final int download_progress=0x7f020031;
        public static final int idcardpreview=0x7f020032;
        public static final int init=0x7f020033;
    }

    public static final class id {
        public static final int IDpreview_view = 0x7f0b007f;
        public static final int about_process_icon = 0x7f0b0080;
        public static final int update_cancel_btn = 0x7f0b0081;
        public static final int download_process_title_txt = 0x7f0b0082;
        public static final int download_process_bar = 0x7f0b0083;
        public static final int progress_text=0x7f0b0084;
        public static final int auto_focus=0x7f0b0085;
        public static final int cordova=0x7f0b0086;
        public static final int decode=0x7f0b0087;
        public static final int decode_failed=0x7f0b0088;
        public static final int decode_succeeded=0x7f0b0089;
        public static final int encode_failed=0x7f0b008a;
        public static final int encode_succeeded=0x7f0b008b;
        public static final int fl_id=0x7f0b008c;
        public static final int launch_product_query=0x7f0b008d;
        public static final int lp_native_numkeyboard_delbutton=0x7f0b008e;
        public static final int native_keyboard_capitalswitchbutton=0x7f0b008f;
        public static final int native_keyboard_delbutton=0x7f0b0090;
        public static final int native_keyboard_switchbutton1=0x7f0b0091;
        public static final int native_keyboard_switchbutton2=0x7f0b0092;
        public static final int native_keyboard_switchbutton3=0x7f0b0093;
        public static final int promt=0x7f0b0094;
        public static final int quit=0x7f0b0095;
        public static final int relativeLayout1=0x7f0b0096;
        public static final int restart_preview=0x7f0b0097;
        public static final int return_scan_result=0x7f0b0098;
        public static final int search_book_contents_failed=0x7f0b0099;
        public static final int search_book_contents_succeeded=0x7f0b009a;
        public static final int iv_welcome_img=0x7f0b009c;
        public static final int version_tv_id=0x7f0b009b;
    }

    public static final class drawable {
        public static final int ic_icon = 0x7f04004e;
        public static final int download_cancel_btn_selector = 0x7f04004f;
        public static final int download_cancel_normal = 0x7f040050;
        public static final int download_cancel_press = 0x7f040051;
        public static final int download_icon = 0x7f040052;
        public static final int download_progress_horizontal = 0x7f040053;
        public static final int ic_icon_large=0x7f040054;
        public static final int img_splash_bg=0x7f040055;
        public static final int layer_laucher_bg = 0x7f040056;
        public static final int ocr_id_front_side=0x7f040057;
        public static final int ocr_id_reverse_side=0x7f040058;
        public static final int scan_line_portrait=0x7f040059;
        public static final int watermark = 0x7f04005a;
        public static final int yw_1222=0x7f04005b;
    }

    public static final class color {
        public static final int bright_foreground_dark=0x7f0a0054;
        public static final int contents_text=0x7f0a0055;
        public static final int encode_view=0x7f0a0056;
        public static final int help_button_view=0x7f0a0057;
        public static final int help_view=0x7f0a0058;
        public static final int map_accent=0x7f0a0059;
        public static final int map_blue=0x7f0a005a;
        public static final int map_gray=0x7f0a005b;
        public static final int map_gray_light=0x7f0a005c;
        public static final int map_my_location_ring=0x7f0a005d;
        public static final int map_plugin_location_layer_blue=0x7f0a005e;
        public static final int map_plugin_location_layer_gray=0x7f0a005f;
        public static final int map_primary=0x7f0a0060;
        public static final int map_primaryDark=0x7f0a0061;
        public static final int possible_result_points=0x7f0a0062;
        public static final int result_image_border=0x7f0a0063;
        public static final int result_minor_text=0x7f0a0064;
        public static final int result_points=0x7f0a0065;
        public static final int result_text=0x7f0a0066;
        public static final int result_view=0x7f0a0067;
        public static final int sbc_header_text=0x7f0a0068;
        public static final int sbc_header_view=0x7f0a0069;
        public static final int sbc_layout_view=0x7f0a006a;
        public static final int sbc_list_item=0x7f0a006b;
        public static final int sbc_page_number_text=0x7f0a006c;
        public static final int sbc_snippet_text=0x7f0a006d;
        public static final int share_text=0x7f0a006e;
        public static final int share_view=0x7f0a006f;
        public static final int status_text=0x7f0a0070;
        public static final int status_view=0x7f0a0071;
        public static final int transparent=0x7f0a0072;
        public static final int transparent_background=0x7f0a0073;
        public static final int viewfinder_box=0x7f0a0074;
        public static final int viewfinder_frame=0x7f0a0075;
        public static final int viewfinder_laser=0x7f0a0076;
        public static final int viewfinder_mask=0x7f0a0077;
        public static final int white_color=0x7f0a0078;
    }

    public static final class attr {
    }

    public static final class anim {

        public static final int h5_fading_in=0x7f050010;
        public static final int h5_fading_out=0x7f050011;
        public static final int h5_slide_in_left=0x7f050012;
        public static final int h5_slide_in_right=0x7f050013;
        public static final int h5_slide_out_left=0x7f050014;
        public static final int h5_slide_out_right=0x7f050015;
        public static final int photo_dialog_in_anim=0x7f050016;
        public static final int photo_dialog_out_anim=0x7f050017;
        public static final int window_in=0x7f050018;
        public static final int window_out=0x7f050019;
    }
}
