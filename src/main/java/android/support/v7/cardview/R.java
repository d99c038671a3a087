package android.support.v7.cardview;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R
{
  public R()
  {
    if (Boolean.FALSE)
      Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  public static final class anim
  {
    public static int abc_fade_in = 2131034112;
    public static int abc_fade_out = 2131034113;
    public static int abc_grow_fade_in_from_bottom = 2131034114;
    public static int abc_popup_enter = 2131034115;
    public static int abc_popup_exit = 2131034116;
    public static int abc_shrink_fade_out_from_bottom = 2131034117;
    public static int abc_slide_in_bottom = 2131034118;
    public static int abc_slide_in_top = 2131034119;
    public static int abc_slide_out_bottom = 2131034120;
    public static int abc_slide_out_top = 2131034121;

    public anim()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class attr
  {
    public static int actionBarDivider = 2130771968;

    public static int actionBarItemBackground = 2130771969;

    public static int actionBarPopupTheme = 2130771970;

    public static int actionBarSize = 2130771971;

    public static int actionBarSplitStyle = 2130771972;

    public static int actionBarStyle = 2130771973;

    public static int actionBarTabBarStyle = 2130771974;

    public static int actionBarTabStyle = 2130771975;

    public static int actionBarTabTextStyle = 2130771976;

    public static int actionBarTheme = 2130771977;

    public static int actionBarWidgetTheme = 2130771978;

    public static int actionButtonStyle = 2130771979;

    public static int actionDropDownStyle = 2130771980;

    public static int actionLayout = 2130771981;

    public static int actionMenuTextAppearance = 2130771982;

    public static int actionMenuTextColor = 2130771983;

    public static int actionModeBackground = 2130771984;

    public static int actionModeCloseButtonStyle = 2130771985;

    public static int actionModeCloseDrawable = 2130771986;

    public static int actionModeCopyDrawable = 2130771987;

    public static int actionModeCutDrawable = 2130771988;

    public static int actionModeFindDrawable = 2130771989;

    public static int actionModePasteDrawable = 2130771990;

    public static int actionModePopupWindowStyle = 2130772241;

    public static int actionModeSelectAllDrawable = 2130771991;

    public static int actionModeShareDrawable = 2130771992;

    public static int actionModeSplitBackground = 2130771993;

    public static int actionModeStyle = 2130771994;

    public static int actionModeWebSearchDrawable = 2130771995;

    public static int actionOverflowButtonStyle = 2130771996;

    public static int actionOverflowMenuStyle = 2130771997;

    public static int actionProviderClass = 2130771998;

    public static int actionViewClass = 2130771999;

    public static int activityChooserViewStyle = 2130772243;

    public static int alertDialogButtonGroupStyle = 2130772248;

    public static int alertDialogCenterButtons = 2130772249;

    public static int alertDialogStyle = 2130772000;

    public static int alertDialogTheme = 2130772001;

    public static int allowStacking = 2130772250;

    public static int arrowHeadLength = 2130772002;

    public static int arrowShaftLength = 2130772003;

    public static int autoCompleteTextViewStyle = 2130772004;

    public static int background = 2130772005;

    public static int backgroundSplit = 2130772006;

    public static int backgroundStacked = 2130772007;

    public static int backgroundTint = 2130772008;

    public static int backgroundTintMode = 2130772009;

    public static int barLength = 2130772010;

    public static int borderlessButtonStyle = 2130772011;

    public static int buttonBarButtonStyle = 2130772012;

    public static int buttonBarNegativeButtonStyle = 2130772013;

    public static int buttonBarNeutralButtonStyle = 2130772014;

    public static int buttonBarPositiveButtonStyle = 2130772015;

    public static int buttonBarStyle = 2130772016;

    public static int buttonPanelSideLayout = 2130772177;

    public static int buttonStyle = 2130772017;

    public static int buttonStyleSmall = 2130772018;

    public static int buttonTint = 2130772019;

    public static int buttonTintMode = 2130772020;

    public static int cardBackgroundColor = 2130772151;

    public static int cardCornerRadius = 2130772152;

    public static int cardElevation = 2130772153;

    public static int cardMaxElevation = 2130772154;

    public static int cardPreventCornerOverlap = 2130772156;

    public static int cardUseCompatPadding = 2130772155;

    public static int checkboxStyle = 2130772021;

    public static int checkedTextViewStyle = 2130772022;

    public static int closeIcon = 2130772023;

    public static int closeItemLayout = 2130772024;

    public static int collapseContentDescription = 2130772025;

    public static int collapseIcon = 2130772026;

    public static int color = 2130772027;

    public static int colorAccent = 2130772028;

    public static int colorButtonNormal = 2130772029;

    public static int colorControlActivated = 2130772030;

    public static int colorControlHighlight = 2130772031;

    public static int colorControlNormal = 2130772032;

    public static int colorPrimary = 2130772033;

    public static int colorPrimaryDark = 2130772034;

    public static int colorSwitchThumbNormal = 2130772035;

    public static int commitIcon = 2130772036;

    public static int contentInsetEnd = 2130772037;

    public static int contentInsetLeft = 2130772038;

    public static int contentInsetRight = 2130772039;

    public static int contentInsetStart = 2130772040;

    public static int contentPadding = 2130772157;

    public static int contentPaddingBottom = 2130772161;

    public static int contentPaddingLeft = 2130772158;

    public static int contentPaddingRight = 2130772159;

    public static int contentPaddingTop = 2130772160;

    public static int controlBackground = 2130772247;

    public static int customNavigationLayout = 2130772041;

    public static int defaultQueryHint = 2130772258;

    public static int dialogPreferredPadding = 2130772042;

    public static int dialogTheme = 2130772043;

    public static int displayOptions = 2130772044;

    public static int divider = 2130772045;

    public static int dividerHorizontal = 2130772046;

    public static int dividerPadding = 2130772047;

    public static int dividerVertical = 2130772048;

    public static int drawableSize = 2130772049;

    public static int drawerArrowStyle = 2130772050;

    public static int dropDownListViewStyle = 2130772051;

    public static int dropdownListPreferredItemHeight = 2130772242;

    public static int editTextBackground = 2130772052;

    public static int editTextColor = 2130772053;

    public static int editTextStyle = 2130772054;

    public static int elevation = 2130772055;

    public static int expandActivityOverflowButtonDrawable = 2130772163;

    public static int gapBetweenBars = 2130772056;

    public static int goIcon = 2130772057;

    public static int height = 2130772058;

    public static int hideOnContentScroll = 2130772059;

    public static int homeAsUpIndicator = 2130772060;

    public static int homeLayout = 2130772061;

    public static int icon = 2130772062;

    public static int iconifiedByDefault = 2130772063;

    public static int imageButtonStyle = 2130772064;

    public static int indeterminateProgressStyle = 2130772065;

    public static int initialActivityCount = 2130772162;

    public static int isLightTheme = 2130772066;

    public static int itemPadding = 2130772067;

    public static int layout = 2130772068;

    public static int layoutManager = 2130772253;

    public static int listChoiceBackgroundIndicator = 2130772069;

    public static int listDividerAlertDialog = 2130772070;

    public static int listItemLayout = 2130772234;

    public static int listLayout = 2130772231;

    public static int listPopupWindowStyle = 2130772071;

    public static int listPreferredItemHeight = 2130772072;

    public static int listPreferredItemHeightLarge = 2130772073;

    public static int listPreferredItemHeightSmall = 2130772074;

    public static int listPreferredItemPaddingLeft = 2130772075;

    public static int listPreferredItemPaddingRight = 2130772076;

    public static int logo = 2130772077;

    public static int logoDescription = 2130772078;

    public static int maxButtonHeight = 2130772260;

    public static int measureWithLargestChild = 2130772079;

    public static int multiChoiceItemLayout = 2130772232;

    public static int navigationContentDescription = 2130772080;

    public static int navigationIcon = 2130772081;

    public static int navigationMode = 2130772082;

    public static int overlapAnchor = 2130772083;

    public static int paddingEnd = 2130772084;

    public static int paddingStart = 2130772085;

    public static int panelBackground = 2130772086;

    public static int panelMenuListTheme = 2130772246;

    public static int panelMenuListWidth = 2130772245;

    public static int popupMenuStyle = 2130772087;

    public static int popupTheme = 2130772088;

    public static int popupWindowStyle = 2130772089;

    public static int preserveIconSpacing = 2130772090;

    public static int progressBarPadding = 2130772091;

    public static int progressBarStyle = 2130772092;

    public static int queryBackground = 2130772093;

    public static int queryHint = 2130772094;

    public static int radioButtonStyle = 2130772095;

    public static int ratingBarStyle = 2130772096;

    public static int ratingBarStyleIndicator = 2130772097;

    public static int ratingBarStyleSmall = 2130772098;

    public static int reverseLayout = 2130772255;

    public static int searchHintIcon = 2130772099;

    public static int searchIcon = 2130772100;

    public static int searchViewStyle = 2130772101;

    public static int seekBarStyle = 2130772102;

    public static int selectableItemBackground = 2130772103;

    public static int selectableItemBackgroundBorderless = 2130772104;

    public static int showAsAction = 2130772105;

    public static int showDividers = 2130772106;

    public static int showText = 2130772107;

    public static int singleChoiceItemLayout = 2130772233;

    public static int spanCount = 2130772254;

    public static int spinBars = 2130772108;

    public static int spinnerDropDownItemStyle = 2130772109;

    public static int spinnerStyle = 2130772110;

    public static int splitTrack = 2130772111;

    public static int srcCompat = 2130772112;

    public static int stackFromEnd = 2130772256;

    public static int state_above_anchor = 2130772252;

    public static int submitBackground = 2130772113;

    public static int subtitle = 2130772114;

    public static int subtitleTextAppearance = 2130772115;

    public static int subtitleTextColor = 2130772116;

    public static int subtitleTextStyle = 2130772117;

    public static int suggestionRowLayout = 2130772118;

    public static int switchMinWidth = 2130772119;

    public static int switchPadding = 2130772120;

    public static int switchStyle = 2130772121;

    public static int switchTextAppearance = 2130772122;

    public static int textAllCaps = 2130772123;

    public static int textAppearanceLargePopupMenu = 2130772124;

    public static int textAppearanceListItem = 2130772125;

    public static int textAppearanceListItemSmall = 2130772126;

    public static int textAppearanceSearchResultSubtitle = 2130772127;

    public static int textAppearanceSearchResultTitle = 2130772128;

    public static int textAppearanceSmallPopupMenu = 2130772129;

    public static int textColorAlertDialogListItem = 2130772130;

    public static int textColorSearchUrl = 2130772244;

    public static int theme = 2130772131;

    public static int thickness = 2130772132;

    public static int thumbTextPadding = 2130772133;

    public static int title = 2130772134;

    public static int titleMarginBottom = 2130772135;

    public static int titleMarginEnd = 2130772136;

    public static int titleMarginStart = 2130772138;

    public static int titleMarginTop = 2130772139;

    public static int titleMargins = 2130772137;

    public static int titleTextAppearance = 2130772140;

    public static int titleTextColor = 2130772141;

    public static int titleTextStyle = 2130772142;

    public static int toolbarNavigationButtonStyle = 2130772143;

    public static int toolbarStyle = 2130772144;

    public static int track = 2130772145;

    public static int voiceIcon = 2130772146;

    public static int windowActionBar = 2130772147;

    public static int windowActionBarOverlay = 2130772148;

    public static int windowActionModeOverlay = 2130772149;

    public static int windowFixedHeightMajor = 2130772238;

    public static int windowFixedHeightMinor = 2130772236;

    public static int windowFixedWidthMajor = 2130772235;

    public static int windowFixedWidthMinor = 2130772237;

    public static int windowMinWidthMajor = 2130772239;

    public static int windowMinWidthMinor = 2130772240;

    public static int windowNoTitle = 2130772150;

    public attr()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class bool
  {
    public static int abc_action_bar_embed_tabs = 2131165187;

    public static int abc_action_bar_embed_tabs_pre_jb = 2131165185;

    public static int abc_action_bar_expanded_action_views_exclusive = 2131165188;

    public static int abc_allow_stacked_button_bar = 2131165184;

    public static int abc_config_actionMenuItemAllCaps = 2131165189;

    public static int abc_config_allowActionMenuItemTextWithIcon = 2131165186;

    public static int abc_config_closeDialogWhenTouchOutside = 2131165190;

    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131165191;

    public bool()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class color
  {
    public static int abc_background_cache_hint_selector_material_dark = 2131361864;

    public static int abc_background_cache_hint_selector_material_light = 2131361865;

    public static int abc_color_highlight_material = 2131361866;

    public static int abc_input_method_navigation_guard = 2131361792;

    public static int abc_primary_text_disable_only_material_dark = 2131361867;

    public static int abc_primary_text_disable_only_material_light = 2131361868;

    public static int abc_primary_text_material_dark = 2131361869;

    public static int abc_primary_text_material_light = 2131361870;

    public static int abc_search_url_text = 2131361871;

    public static int abc_search_url_text_normal = 2131361793;

    public static int abc_search_url_text_pressed = 2131361794;

    public static int abc_search_url_text_selected = 2131361795;

    public static int abc_secondary_text_material_dark = 2131361872;

    public static int abc_secondary_text_material_light = 2131361873;

    public static int accent_material_dark = 2131361796;

    public static int accent_material_light = 2131361797;

    public static int background_floating_material_dark = 2131361798;

    public static int background_floating_material_light = 2131361799;

    public static int background_material_dark = 2131361800;

    public static int background_material_light = 2131361801;

    public static int bright_foreground_disabled_material_dark = 2131361802;

    public static int bright_foreground_disabled_material_light = 2131361803;

    public static int bright_foreground_inverse_material_dark = 2131361804;

    public static int bright_foreground_inverse_material_light = 2131361805;

    public static int bright_foreground_material_dark = 2131361806;

    public static int bright_foreground_material_light = 2131361807;

    public static int button_material_dark = 2131361808;

    public static int button_material_light = 2131361809;

    public static int cardview_dark_background = 2131361810;

    public static int cardview_light_background = 2131361811;

    public static int cardview_shadow_end_color = 2131361812;

    public static int cardview_shadow_start_color = 2131361813;

    public static int dim_foreground_disabled_material_dark = 2131361824;

    public static int dim_foreground_disabled_material_light = 2131361825;

    public static int dim_foreground_material_dark = 2131361826;

    public static int dim_foreground_material_light = 2131361827;

    public static int foreground_material_dark = 2131361828;

    public static int foreground_material_light = 2131361829;

    public static int highlighted_text_material_dark = 2131361830;

    public static int highlighted_text_material_light = 2131361831;

    public static int hint_foreground_material_dark = 2131361832;

    public static int hint_foreground_material_light = 2131361833;

    public static int material_blue_grey_800 = 2131361834;

    public static int material_blue_grey_900 = 2131361835;

    public static int material_blue_grey_950 = 2131361836;

    public static int material_deep_teal_200 = 2131361837;

    public static int material_deep_teal_500 = 2131361838;

    public static int material_grey_100 = 2131361839;

    public static int material_grey_300 = 2131361840;

    public static int material_grey_50 = 2131361841;

    public static int material_grey_600 = 2131361842;

    public static int material_grey_800 = 2131361843;

    public static int material_grey_850 = 2131361844;

    public static int material_grey_900 = 2131361845;

    public static int primary_dark_material_dark = 2131361846;

    public static int primary_dark_material_light = 2131361847;

    public static int primary_material_dark = 2131361848;

    public static int primary_material_light = 2131361849;

    public static int primary_text_default_material_dark = 2131361850;

    public static int primary_text_default_material_light = 2131361851;

    public static int primary_text_disabled_material_dark = 2131361852;

    public static int primary_text_disabled_material_light = 2131361853;

    public static int ripple_material_dark = 2131361854;

    public static int ripple_material_light = 2131361855;

    public static int secondary_text_default_material_dark = 2131361856;

    public static int secondary_text_default_material_light = 2131361857;

    public static int secondary_text_disabled_material_dark = 2131361858;

    public static int secondary_text_disabled_material_light = 2131361859;

    public static int switch_thumb_disabled_material_dark = 2131361860;

    public static int switch_thumb_disabled_material_light = 2131361861;

    public static int switch_thumb_material_dark = 2131361874;

    public static int switch_thumb_material_light = 2131361875;

    public static int switch_thumb_normal_material_dark = 2131361862;

    public static int switch_thumb_normal_material_light = 2131361863;

    public color()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class dimen
  {
    public static int abc_action_bar_content_inset_material = 2131230733;

    public static int abc_action_bar_default_height_material = 2131230721;

    public static int abc_action_bar_default_padding_end_material = 2131230734;

    public static int abc_action_bar_default_padding_start_material = 2131230735;

    public static int abc_action_bar_icon_vertical_padding_material = 2131230745;

    public static int abc_action_bar_overflow_padding_end_material = 2131230746;

    public static int abc_action_bar_overflow_padding_start_material = 2131230747;

    public static int abc_action_bar_progress_bar_size = 2131230722;

    public static int abc_action_bar_stacked_max_height = 2131230748;

    public static int abc_action_bar_stacked_tab_max_width = 2131230749;

    public static int abc_action_bar_subtitle_bottom_margin_material = 2131230750;

    public static int abc_action_bar_subtitle_top_margin_material = 2131230751;

    public static int abc_action_button_min_height_material = 2131230752;

    public static int abc_action_button_min_width_material = 2131230753;

    public static int abc_action_button_min_width_overflow_material = 2131230754;

    public static int abc_alert_dialog_button_bar_height = 2131230720;

    public static int abc_button_inset_horizontal_material = 2131230755;

    public static int abc_button_inset_vertical_material = 2131230756;

    public static int abc_button_padding_horizontal_material = 2131230757;

    public static int abc_button_padding_vertical_material = 2131230758;

    public static int abc_config_prefDialogWidth = 2131230725;

    public static int abc_control_corner_material = 2131230759;

    public static int abc_control_inset_material = 2131230760;

    public static int abc_control_padding_material = 2131230761;

    public static int abc_dialog_fixed_height_major = 2131230726;

    public static int abc_dialog_fixed_height_minor = 2131230727;

    public static int abc_dialog_fixed_width_major = 2131230728;

    public static int abc_dialog_fixed_width_minor = 2131230729;

    public static int abc_dialog_list_padding_vertical_material = 2131230762;

    public static int abc_dialog_min_width_major = 2131230730;

    public static int abc_dialog_min_width_minor = 2131230731;

    public static int abc_dialog_padding_material = 2131230763;

    public static int abc_dialog_padding_top_material = 2131230764;

    public static int abc_disabled_alpha_material_dark = 2131230765;

    public static int abc_disabled_alpha_material_light = 2131230766;

    public static int abc_dropdownitem_icon_width = 2131230767;

    public static int abc_dropdownitem_text_padding_left = 2131230768;

    public static int abc_dropdownitem_text_padding_right = 2131230769;

    public static int abc_edit_text_inset_bottom_material = 2131230770;

    public static int abc_edit_text_inset_horizontal_material = 2131230771;

    public static int abc_edit_text_inset_top_material = 2131230772;

    public static int abc_floating_window_z = 2131230773;

    public static int abc_list_item_padding_horizontal_material = 2131230774;

    public static int abc_panel_menu_list_width = 2131230775;

    public static int abc_search_view_preferred_width = 2131230776;

    public static int abc_search_view_text_min_width = 2131230732;

    public static int abc_seekbar_track_background_height_material = 2131230777;

    public static int abc_seekbar_track_progress_height_material = 2131230778;

    public static int abc_select_dialog_padding_start_material = 2131230779;

    public static int abc_switch_padding = 2131230744;

    public static int abc_text_size_body_1_material = 2131230780;

    public static int abc_text_size_body_2_material = 2131230781;

    public static int abc_text_size_button_material = 2131230782;

    public static int abc_text_size_caption_material = 2131230783;

    public static int abc_text_size_display_1_material = 2131230784;

    public static int abc_text_size_display_2_material = 2131230785;

    public static int abc_text_size_display_3_material = 2131230786;

    public static int abc_text_size_display_4_material = 2131230787;

    public static int abc_text_size_headline_material = 2131230788;

    public static int abc_text_size_large_material = 2131230789;

    public static int abc_text_size_medium_material = 2131230790;

    public static int abc_text_size_menu_material = 2131230791;

    public static int abc_text_size_small_material = 2131230792;

    public static int abc_text_size_subhead_material = 2131230793;

    public static int abc_text_size_subtitle_material_toolbar = 2131230723;

    public static int abc_text_size_title_material = 2131230794;

    public static int abc_text_size_title_material_toolbar = 2131230724;

    public static int cardview_compat_inset_shadow = 2131230795;

    public static int cardview_default_elevation = 2131230796;

    public static int cardview_default_radius = 2131230797;

    public static int disabled_alpha_material_dark = 2131230819;

    public static int disabled_alpha_material_light = 2131230820;

    public static int highlight_alpha_material_colored = 2131230821;

    public static int highlight_alpha_material_dark = 2131230822;

    public static int highlight_alpha_material_light = 2131230823;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131230824;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131230825;

    public static int item_touch_helper_swipe_escape_velocity = 2131230826;

    public static int notification_large_icon_height = 2131230827;

    public static int notification_large_icon_width = 2131230828;

    public static int notification_subtext_size = 2131230829;

    public dimen()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class drawable
  {
    public static int abc_ab_share_pack_mtrl_alpha = 2130968576;

    public static int abc_action_bar_item_background_material = 2130968577;

    public static int abc_btn_borderless_material = 2130968578;

    public static int abc_btn_check_material = 2130968579;

    public static int abc_btn_check_to_on_mtrl_000 = 2130968580;

    public static int abc_btn_check_to_on_mtrl_015 = 2130968581;

    public static int abc_btn_colored_material = 2130968582;

    public static int abc_btn_default_mtrl_shape = 2130968583;

    public static int abc_btn_radio_material = 2130968584;

    public static int abc_btn_radio_to_on_mtrl_000 = 2130968585;

    public static int abc_btn_radio_to_on_mtrl_015 = 2130968586;

    public static int abc_btn_rating_star_off_mtrl_alpha = 2130968587;

    public static int abc_btn_rating_star_on_mtrl_alpha = 2130968588;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2130968589;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2130968590;

    public static int abc_cab_background_internal_bg = 2130968591;

    public static int abc_cab_background_top_material = 2130968592;

    public static int abc_cab_background_top_mtrl_alpha = 2130968593;

    public static int abc_control_background_material = 2130968594;

    public static int abc_dialog_material_background_dark = 2130968595;

    public static int abc_dialog_material_background_light = 2130968596;

    public static int abc_edit_text_material = 2130968597;

    public static int abc_ic_ab_back_mtrl_am_alpha = 2130968598;

    public static int abc_ic_clear_mtrl_alpha = 2130968599;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2130968600;

    public static int abc_ic_go_search_api_mtrl_alpha = 2130968601;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2130968602;

    public static int abc_ic_menu_cut_mtrl_alpha = 2130968603;

    public static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130968604;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2130968605;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2130968606;

    public static int abc_ic_menu_share_mtrl_alpha = 2130968607;

    public static int abc_ic_search_api_mtrl_alpha = 2130968608;

    public static int abc_ic_star_black_16dp = 2130968609;

    public static int abc_ic_star_black_36dp = 2130968610;

    public static int abc_ic_star_half_black_16dp = 2130968611;

    public static int abc_ic_star_half_black_36dp = 2130968612;

    public static int abc_ic_voice_search_api_mtrl_alpha = 2130968613;

    public static int abc_item_background_holo_dark = 2130968614;

    public static int abc_item_background_holo_light = 2130968615;

    public static int abc_list_divider_mtrl_alpha = 2130968616;

    public static int abc_list_focused_holo = 2130968617;

    public static int abc_list_longpressed_holo = 2130968618;

    public static int abc_list_pressed_holo_dark = 2130968619;

    public static int abc_list_pressed_holo_light = 2130968620;

    public static int abc_list_selector_background_transition_holo_dark = 2130968621;

    public static int abc_list_selector_background_transition_holo_light = 2130968622;

    public static int abc_list_selector_disabled_holo_dark = 2130968623;

    public static int abc_list_selector_disabled_holo_light = 2130968624;

    public static int abc_list_selector_holo_dark = 2130968625;

    public static int abc_list_selector_holo_light = 2130968626;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2130968627;

    public static int abc_popup_background_mtrl_mult = 2130968628;

    public static int abc_ratingbar_full_material = 2130968629;

    public static int abc_ratingbar_indicator_material = 2130968630;

    public static int abc_ratingbar_small_material = 2130968631;

    public static int abc_scrubber_control_off_mtrl_alpha = 2130968632;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130968633;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130968634;

    public static int abc_scrubber_primary_mtrl_alpha = 2130968635;

    public static int abc_scrubber_track_mtrl_alpha = 2130968636;

    public static int abc_seekbar_thumb_material = 2130968637;

    public static int abc_seekbar_track_material = 2130968638;

    public static int abc_spinner_mtrl_am_alpha = 2130968639;

    public static int abc_spinner_textfield_background_material = 2130968640;

    public static int abc_switch_thumb_material = 2130968641;

    public static int abc_switch_track_mtrl_alpha = 2130968642;

    public static int abc_tab_indicator_material = 2130968643;

    public static int abc_tab_indicator_mtrl_alpha = 2130968644;

    public static int abc_text_cursor_material = 2130968645;

    public static int abc_textfield_activated_mtrl_alpha = 2130968646;

    public static int abc_textfield_default_mtrl_alpha = 2130968647;

    public static int abc_textfield_search_activated_mtrl_alpha = 2130968648;

    public static int abc_textfield_search_default_mtrl_alpha = 2130968649;

    public static int abc_textfield_search_material = 2130968650;

    public static int notification_template_icon_bg = 2130968653;

    public drawable()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class id
  {
    public static int action0 = 2131427442;

    public static int action_bar = 2131427418;

    public static int action_bar_activity_content = 2131427375;

    public static int action_bar_container = 2131427417;

    public static int action_bar_root = 2131427413;

    public static int action_bar_spinner = 2131427376;

    public static int action_bar_subtitle = 2131427387;

    public static int action_bar_title = 2131427386;

    public static int action_context_bar = 2131427419;

    public static int action_divider = 2131427446;

    public static int action_menu_divider = 2131427377;

    public static int action_menu_presenter = 2131427378;

    public static int action_mode_bar = 2131427415;

    public static int action_mode_bar_stub = 2131427414;

    public static int action_mode_close_button = 2131427388;

    public static int activity_chooser_view_content = 2131427389;

    public static int alertTitle = 2131427401;

    public static int always = 2131427370;

    public static int beginning = 2131427366;

    public static int buttonPanel = 2131427396;

    public static int cancel_action = 2131427443;

    public static int checkbox = 2131427410;

    public static int chronometer = 2131427449;

    public static int collapseActionView = 2131427372;

    public static int contentPanel = 2131427402;

    public static int custom = 2131427408;

    public static int customPanel = 2131427407;

    public static int decor_content_parent = 2131427416;

    public static int default_activity_button = 2131427392;

    public static int disableHome = 2131427337;

    public static int edit_query = 2131427420;

    public static int end = 2131427355;

    public static int end_padder = 2131427454;

    public static int expand_activities_button = 2131427390;

    public static int expanded_menu = 2131427409;

    public static int home = 2131427379;

    public static int homeAsUp = 2131427334;

    public static int icon = 2131427394;

    public static int ifRoom = 2131427369;

    public static int image = 2131427391;

    public static int info = 2131427453;

    public static int item_touch_helper_previous_elevation = 2131427380;

    public static int line1 = 2131427447;

    public static int line3 = 2131427451;

    public static int listMode = 2131427329;

    public static int list_item = 2131427393;

    public static int media_actions = 2131427445;

    public static int middle = 2131427367;

    public static int multiply = 2131427359;

    public static int never = 2131427368;

    public static int none = 2131427331;

    public static int normal = 2131427328;

    public static int parentPanel = 2131427398;

    public static int progress_circular = 2131427381;

    public static int progress_horizontal = 2131427382;

    public static int radio = 2131427412;

    public static int screen = 2131427360;

    public static int scrollIndicatorDown = 2131427406;

    public static int scrollIndicatorUp = 2131427403;

    public static int scrollView = 2131427404;

    public static int search_badge = 2131427422;

    public static int search_bar = 2131427421;

    public static int search_button = 2131427423;

    public static int search_close_btn = 2131427428;

    public static int search_edit_frame = 2131427424;

    public static int search_go_btn = 2131427430;

    public static int search_mag_icon = 2131427425;

    public static int search_plate = 2131427426;

    public static int search_src_text = 2131427427;

    public static int search_voice_btn = 2131427431;

    public static int select_dialog_listview = 2131427432;

    public static int shortcut = 2131427411;

    public static int showCustom = 2131427336;

    public static int showHome = 2131427333;

    public static int showTitle = 2131427335;

    public static int spacer = 2131427397;

    public static int split_action_bar = 2131427383;

    public static int src_atop = 2131427358;

    public static int src_in = 2131427357;

    public static int src_over = 2131427356;

    public static int status_bar_latest_event_content = 2131427444;

    public static int submit_area = 2131427429;

    public static int tabMode = 2131427330;

    public static int text = 2131427452;

    public static int text2 = 2131427450;

    public static int textSpacerNoButtons = 2131427405;

    public static int time = 2131427448;

    public static int title = 2131427395;

    public static int title_template = 2131427400;

    public static int topPanel = 2131427399;

    public static int up = 2131427384;

    public static int useLogo = 2131427332;

    public static int withText = 2131427371;

    public static int wrap_content = 2131427343;

    public id()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class integer
  {
    public static int abc_config_activityDefaultDur = 2131296258;

    public static int abc_config_activityShortDur = 2131296259;

    public static int abc_max_action_buttons = 2131296256;

    public static int cancel_button_image_alpha = 2131296261;

    public static int status_bar_notification_info_maxnum = 2131296262;

    public integer()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class layout
  {
    public static int abc_action_bar_title_item = 2130837505;
    public static int abc_action_bar_up_container = 2130837506;
    public static int abc_action_bar_view_list_nav_layout = 2130837507;
    public static int abc_action_menu_item_layout = 2130837508;
    public static int abc_action_menu_layout = 2130837509;
    public static int abc_action_mode_bar = 2130837510;
    public static int abc_action_mode_close_item_material = 2130837511;
    public static int abc_activity_chooser_view = 2130837512;
    public static int abc_activity_chooser_view_list_item = 2130837513;
    public static int abc_alert_dialog_button_bar_material = 2130837514;
    public static int abc_alert_dialog_material = 2130837515;
    public static int abc_dialog_title_material = 2130837516;
    public static int abc_expanded_menu_layout = 2130837517;
    public static int abc_list_menu_item_checkbox = 2130837518;
    public static int abc_list_menu_item_icon = 2130837519;
    public static int abc_list_menu_item_layout = 2130837520;
    public static int abc_list_menu_item_radio = 2130837521;
    public static int abc_popup_menu_item_layout = 2130837522;
    public static int abc_screen_content_include = 2130837523;
    public static int abc_screen_simple = 2130837524;
    public static int abc_screen_simple_overlay_action_mode = 2130837525;
    public static int abc_screen_toolbar = 2130837526;
    public static int abc_search_dropdown_item_icons_2line = 2130837527;
    public static int abc_search_view = 2130837528;
    public static int abc_select_dialog_material = 2130837529;
    public static int notification_media_action = 2130837542;
    public static int notification_media_cancel_action = 2130837543;
    public static int notification_template_big_media = 2130837544;
    public static int notification_template_big_media_narrow = 2130837545;
    public static int notification_template_lines = 2130837546;
    public static int notification_template_media = 2130837547;
    public static int notification_template_part_chronometer = 2130837548;
    public static int notification_template_part_time = 2130837549;
    public static int select_dialog_item_material = 2130837550;
    public static int select_dialog_multichoice_material = 2130837551;
    public static int select_dialog_singlechoice_material = 2130837552;
    public static int support_simple_spinner_dropdown_item = 2130837504;

    public layout()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class string
  {
    public static int abc_action_bar_home_description = 2131099648;

    public static int abc_action_bar_home_description_format = 2131099649;

    public static int abc_action_bar_home_subtitle_description_format = 2131099650;

    public static int abc_action_bar_up_description = 2131099651;

    public static int abc_action_menu_overflow_description = 2131099652;

    public static int abc_action_mode_done = 2131099653;

    public static int abc_activity_chooser_view_see_all = 2131099654;

    public static int abc_activitychooserview_choose_application = 2131099655;

    public static int abc_capital_off = 2131099656;

    public static int abc_capital_on = 2131099657;

    public static int abc_search_hint = 2131099658;

    public static int abc_searchview_description_clear = 2131099659;

    public static int abc_searchview_description_query = 2131099660;

    public static int abc_searchview_description_search = 2131099661;

    public static int abc_searchview_description_submit = 2131099662;

    public static int abc_searchview_description_voice = 2131099663;

    public static int abc_shareactionprovider_share_with = 2131099664;

    public static int abc_shareactionprovider_share_with_application = 2131099665;

    public static int abc_toolbar_collapse_description = 2131099666;

    public static int status_bar_notification_info_overflow = 2131099667;

    public string()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class style
  {
    public static int AlertDialog_AppCompat = 2130903329;

    public static int AlertDialog_AppCompat_Light = 2130903330;

    public static int Animation_AppCompat_Dialog = 2130903331;

    public static int Animation_AppCompat_DropDownUp = 2130903332;

    public static int Base_AlertDialog_AppCompat = 2130903334;

    public static int Base_AlertDialog_AppCompat_Light = 2130903335;

    public static int Base_Animation_AppCompat_Dialog = 2130903336;

    public static int Base_Animation_AppCompat_DropDownUp = 2130903337;

    public static int Base_CardView = 2130903338;

    public static int Base_DialogWindowTitleBackground_AppCompat = 2130903340;

    public static int Base_DialogWindowTitle_AppCompat = 2130903339;

    public static int Base_TextAppearance_AppCompat = 2130903249;

    public static int Base_TextAppearance_AppCompat_Body1 = 2130903250;

    public static int Base_TextAppearance_AppCompat_Body2 = 2130903251;

    public static int Base_TextAppearance_AppCompat_Button = 2130903227;

    public static int Base_TextAppearance_AppCompat_Caption = 2130903252;

    public static int Base_TextAppearance_AppCompat_Display1 = 2130903253;

    public static int Base_TextAppearance_AppCompat_Display2 = 2130903254;

    public static int Base_TextAppearance_AppCompat_Display3 = 2130903255;

    public static int Base_TextAppearance_AppCompat_Display4 = 2130903256;

    public static int Base_TextAppearance_AppCompat_Headline = 2130903257;

    public static int Base_TextAppearance_AppCompat_Inverse = 2130903206;

    public static int Base_TextAppearance_AppCompat_Large = 2130903258;

    public static int Base_TextAppearance_AppCompat_Large_Inverse = 2130903207;

    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2130903259;

    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2130903260;

    public static int Base_TextAppearance_AppCompat_Medium = 2130903261;

    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2130903208;

    public static int Base_TextAppearance_AppCompat_Menu = 2130903262;

    public static int Base_TextAppearance_AppCompat_SearchResult = 2130903341;

    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2130903263;

    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2130903264;

    public static int Base_TextAppearance_AppCompat_Small = 2130903265;

    public static int Base_TextAppearance_AppCompat_Small_Inverse = 2130903209;

    public static int Base_TextAppearance_AppCompat_Subhead = 2130903266;

    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2130903210;

    public static int Base_TextAppearance_AppCompat_Title = 2130903267;

    public static int Base_TextAppearance_AppCompat_Title_Inverse = 2130903211;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2130903322;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2130903268;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2130903269;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2130903270;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2130903271;

    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2130903272;

    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2130903273;

    public static int Base_TextAppearance_AppCompat_Widget_Button = 2130903274;

    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2130903323;

    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2130903342;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2130903275;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2130903276;

    public static int Base_TextAppearance_AppCompat_Widget_Switch = 2130903277;

    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2130903278;

    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2130903343;

    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2130903279;

    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2130903280;

    public static int Base_ThemeOverlay_AppCompat = 2130903352;

    public static int Base_ThemeOverlay_AppCompat_ActionBar = 2130903353;

    public static int Base_ThemeOverlay_AppCompat_Dark = 2130903354;

    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2130903355;

    public static int Base_ThemeOverlay_AppCompat_Light = 2130903356;

    public static int Base_Theme_AppCompat = 2130903281;

    public static int Base_Theme_AppCompat_CompactMenu = 2130903344;

    public static int Base_Theme_AppCompat_Dialog = 2130903212;

    public static int Base_Theme_AppCompat_DialogWhenLarge = 2130903203;

    public static int Base_Theme_AppCompat_Dialog_Alert = 2130903345;

    public static int Base_Theme_AppCompat_Dialog_FixedSize = 2130903346;

    public static int Base_Theme_AppCompat_Dialog_MinWidth = 2130903347;

    public static int Base_Theme_AppCompat_Light = 2130903282;

    public static int Base_Theme_AppCompat_Light_DarkActionBar = 2130903348;

    public static int Base_Theme_AppCompat_Light_Dialog = 2130903213;

    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2130903204;

    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2130903349;

    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2130903350;

    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2130903351;

    public static int Base_V11_Theme_AppCompat_Dialog = 2130903214;

    public static int Base_V11_Theme_AppCompat_Light_Dialog = 2130903215;

    public static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2130903223;

    public static int Base_V12_Widget_AppCompat_EditText = 2130903224;

    public static int Base_V21_Theme_AppCompat = 2130903283;

    public static int Base_V21_Theme_AppCompat_Dialog = 2130903284;

    public static int Base_V21_Theme_AppCompat_Light = 2130903285;

    public static int Base_V21_Theme_AppCompat_Light_Dialog = 2130903286;

    public static int Base_V22_Theme_AppCompat = 2130903320;

    public static int Base_V22_Theme_AppCompat_Light = 2130903321;

    public static int Base_V23_Theme_AppCompat = 2130903324;

    public static int Base_V23_Theme_AppCompat_Light = 2130903325;

    public static int Base_V7_Theme_AppCompat = 2130903357;

    public static int Base_V7_Theme_AppCompat_Dialog = 2130903358;

    public static int Base_V7_Theme_AppCompat_Light = 2130903359;

    public static int Base_V7_Theme_AppCompat_Light_Dialog = 2130903360;

    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2130903361;

    public static int Base_V7_Widget_AppCompat_EditText = 2130903362;

    public static int Base_Widget_AppCompat_ActionBar = 2130903363;

    public static int Base_Widget_AppCompat_ActionBar_Solid = 2130903364;

    public static int Base_Widget_AppCompat_ActionBar_TabBar = 2130903365;

    public static int Base_Widget_AppCompat_ActionBar_TabText = 2130903287;

    public static int Base_Widget_AppCompat_ActionBar_TabView = 2130903288;

    public static int Base_Widget_AppCompat_ActionButton = 2130903289;

    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2130903290;

    public static int Base_Widget_AppCompat_ActionButton_Overflow = 2130903291;

    public static int Base_Widget_AppCompat_ActionMode = 2130903366;

    public static int Base_Widget_AppCompat_ActivityChooserView = 2130903367;

    public static int Base_Widget_AppCompat_AutoCompleteTextView = 2130903225;

    public static int Base_Widget_AppCompat_Button = 2130903292;

    public static int Base_Widget_AppCompat_ButtonBar = 2130903296;

    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2130903369;

    public static int Base_Widget_AppCompat_Button_Borderless = 2130903293;

    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2130903294;

    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2130903368;

    public static int Base_Widget_AppCompat_Button_Colored = 2130903326;

    public static int Base_Widget_AppCompat_Button_Small = 2130903295;

    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2130903297;

    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2130903298;

    public static int Base_Widget_AppCompat_CompoundButton_Switch = 2130903370;

    public static int Base_Widget_AppCompat_DrawerArrowToggle = 2130903202;

    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2130903371;

    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2130903299;

    public static int Base_Widget_AppCompat_EditText = 2130903226;

    public static int Base_Widget_AppCompat_ImageButton = 2130903300;

    public static int Base_Widget_AppCompat_Light_ActionBar = 2130903372;

    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2130903373;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2130903374;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2130903301;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2130903302;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2130903303;

    public static int Base_Widget_AppCompat_Light_PopupMenu = 2130903304;

    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2130903305;

    public static int Base_Widget_AppCompat_ListPopupWindow = 2130903306;

    public static int Base_Widget_AppCompat_ListView = 2130903307;

    public static int Base_Widget_AppCompat_ListView_DropDown = 2130903308;

    public static int Base_Widget_AppCompat_ListView_Menu = 2130903309;

    public static int Base_Widget_AppCompat_PopupMenu = 2130903310;

    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2130903311;

    public static int Base_Widget_AppCompat_PopupWindow = 2130903375;

    public static int Base_Widget_AppCompat_ProgressBar = 2130903216;

    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2130903217;

    public static int Base_Widget_AppCompat_RatingBar = 2130903312;

    public static int Base_Widget_AppCompat_RatingBar_Indicator = 2130903327;

    public static int Base_Widget_AppCompat_RatingBar_Small = 2130903328;

    public static int Base_Widget_AppCompat_SearchView = 2130903376;

    public static int Base_Widget_AppCompat_SearchView_ActionBar = 2130903377;

    public static int Base_Widget_AppCompat_SeekBar = 2130903313;

    public static int Base_Widget_AppCompat_Spinner = 2130903314;

    public static int Base_Widget_AppCompat_Spinner_Underlined = 2130903205;

    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2130903315;

    public static int Base_Widget_AppCompat_Toolbar = 2130903378;

    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2130903316;

    public static int CardView = 2130903177;

    public static int CardView_Dark = 2130903179;

    public static int CardView_Light = 2130903178;

    public static int Platform_AppCompat = 2130903218;

    public static int Platform_AppCompat_Light = 2130903219;

    public static int Platform_ThemeOverlay_AppCompat = 2130903317;

    public static int Platform_ThemeOverlay_AppCompat_Dark = 2130903318;

    public static int Platform_ThemeOverlay_AppCompat_Light = 2130903319;

    public static int Platform_V11_AppCompat = 2130903220;

    public static int Platform_V11_AppCompat_Light = 2130903221;

    public static int Platform_V14_AppCompat = 2130903228;

    public static int Platform_V14_AppCompat_Light = 2130903229;

    public static int Platform_Widget_AppCompat_Spinner = 2130903222;

    public static int RtlOverlay_DialogWindowTitle_AppCompat = 2130903235;

    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2130903236;

    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2130903237;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2130903238;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2130903239;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2130903240;

    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2130903246;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2130903241;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2130903242;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2130903243;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2130903244;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2130903245;

    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2130903247;

    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2130903248;

    public static int TextAppearance_AppCompat = 2130903040;

    public static int TextAppearance_AppCompat_Body1 = 2130903041;

    public static int TextAppearance_AppCompat_Body2 = 2130903042;

    public static int TextAppearance_AppCompat_Button = 2130903043;

    public static int TextAppearance_AppCompat_Caption = 2130903044;

    public static int TextAppearance_AppCompat_Display1 = 2130903045;

    public static int TextAppearance_AppCompat_Display2 = 2130903046;

    public static int TextAppearance_AppCompat_Display3 = 2130903047;

    public static int TextAppearance_AppCompat_Display4 = 2130903048;

    public static int TextAppearance_AppCompat_Headline = 2130903049;

    public static int TextAppearance_AppCompat_Inverse = 2130903050;

    public static int TextAppearance_AppCompat_Large = 2130903051;

    public static int TextAppearance_AppCompat_Large_Inverse = 2130903052;

    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2130903053;

    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2130903054;

    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2130903055;

    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2130903056;

    public static int TextAppearance_AppCompat_Medium = 2130903057;

    public static int TextAppearance_AppCompat_Medium_Inverse = 2130903058;

    public static int TextAppearance_AppCompat_Menu = 2130903059;

    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2130903060;

    public static int TextAppearance_AppCompat_SearchResult_Title = 2130903061;

    public static int TextAppearance_AppCompat_Small = 2130903062;

    public static int TextAppearance_AppCompat_Small_Inverse = 2130903063;

    public static int TextAppearance_AppCompat_Subhead = 2130903064;

    public static int TextAppearance_AppCompat_Subhead_Inverse = 2130903065;

    public static int TextAppearance_AppCompat_Title = 2130903066;

    public static int TextAppearance_AppCompat_Title_Inverse = 2130903067;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2130903068;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2130903069;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2130903070;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2130903071;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2130903072;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2130903073;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2130903074;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2130903075;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2130903076;

    public static int TextAppearance_AppCompat_Widget_Button = 2130903077;

    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2130903078;

    public static int TextAppearance_AppCompat_Widget_DropDownItem = 2130903079;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2130903080;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2130903081;

    public static int TextAppearance_AppCompat_Widget_Switch = 2130903082;

    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2130903083;

    public static int TextAppearance_StatusBar_EventContent = 2130903230;

    public static int TextAppearance_StatusBar_EventContent_Info = 2130903231;

    public static int TextAppearance_StatusBar_EventContent_Line2 = 2130903232;

    public static int TextAppearance_StatusBar_EventContent_Time = 2130903233;

    public static int TextAppearance_StatusBar_EventContent_Title = 2130903234;

    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2130903380;

    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2130903381;

    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2130903382;

    public static int ThemeOverlay_AppCompat = 2130903104;

    public static int ThemeOverlay_AppCompat_ActionBar = 2130903105;

    public static int ThemeOverlay_AppCompat_Dark = 2130903106;

    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2130903107;

    public static int ThemeOverlay_AppCompat_Light = 2130903108;

    public static int Theme_AppCompat = 2130903084;

    public static int Theme_AppCompat_CompactMenu = 2130903383;

    public static int Theme_AppCompat_DayNight = 2130903085;

    public static int Theme_AppCompat_DayNight_DarkActionBar = 2130903086;

    public static int Theme_AppCompat_DayNight_Dialog = 2130903087;

    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2130903090;

    public static int Theme_AppCompat_DayNight_Dialog_Alert = 2130903088;

    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2130903089;

    public static int Theme_AppCompat_DayNight_NoActionBar = 2130903091;

    public static int Theme_AppCompat_Dialog = 2130903092;

    public static int Theme_AppCompat_DialogWhenLarge = 2130903095;

    public static int Theme_AppCompat_Dialog_Alert = 2130903093;

    public static int Theme_AppCompat_Dialog_MinWidth = 2130903094;

    public static int Theme_AppCompat_Light = 2130903096;

    public static int Theme_AppCompat_Light_DarkActionBar = 2130903097;

    public static int Theme_AppCompat_Light_Dialog = 2130903098;

    public static int Theme_AppCompat_Light_DialogWhenLarge = 2130903101;

    public static int Theme_AppCompat_Light_Dialog_Alert = 2130903099;

    public static int Theme_AppCompat_Light_Dialog_MinWidth = 2130903100;

    public static int Theme_AppCompat_Light_NoActionBar = 2130903102;

    public static int Theme_AppCompat_NoActionBar = 2130903103;

    public static int Widget_AppCompat_ActionBar = 2130903109;

    public static int Widget_AppCompat_ActionBar_Solid = 2130903110;

    public static int Widget_AppCompat_ActionBar_TabBar = 2130903111;

    public static int Widget_AppCompat_ActionBar_TabText = 2130903112;

    public static int Widget_AppCompat_ActionBar_TabView = 2130903113;

    public static int Widget_AppCompat_ActionButton = 2130903114;

    public static int Widget_AppCompat_ActionButton_CloseMode = 2130903115;

    public static int Widget_AppCompat_ActionButton_Overflow = 2130903116;

    public static int Widget_AppCompat_ActionMode = 2130903117;

    public static int Widget_AppCompat_ActivityChooserView = 2130903384;

    public static int Widget_AppCompat_AutoCompleteTextView = 2130903118;

    public static int Widget_AppCompat_Button = 2130903119;

    public static int Widget_AppCompat_ButtonBar = 2130903120;

    public static int Widget_AppCompat_ButtonBar_AlertDialog = 2130903121;

    public static int Widget_AppCompat_Button_Borderless = 2130903122;

    public static int Widget_AppCompat_Button_Borderless_Colored = 2130903123;

    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2130903124;

    public static int Widget_AppCompat_Button_Colored = 2130903125;

    public static int Widget_AppCompat_Button_Small = 2130903126;

    public static int Widget_AppCompat_CompoundButton_CheckBox = 2130903127;

    public static int Widget_AppCompat_CompoundButton_RadioButton = 2130903128;

    public static int Widget_AppCompat_CompoundButton_Switch = 2130903129;

    public static int Widget_AppCompat_DrawerArrowToggle = 2130903130;

    public static int Widget_AppCompat_DropDownItem_Spinner = 2130903131;

    public static int Widget_AppCompat_EditText = 2130903132;

    public static int Widget_AppCompat_ImageButton = 2130903133;

    public static int Widget_AppCompat_Light_ActionBar = 2130903134;

    public static int Widget_AppCompat_Light_ActionBar_Solid = 2130903135;

    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2130903136;

    public static int Widget_AppCompat_Light_ActionBar_TabBar = 2130903137;

    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2130903138;

    public static int Widget_AppCompat_Light_ActionBar_TabText = 2130903139;

    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2130903140;

    public static int Widget_AppCompat_Light_ActionBar_TabView = 2130903141;

    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2130903142;

    public static int Widget_AppCompat_Light_ActionButton = 2130903143;

    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2130903144;

    public static int Widget_AppCompat_Light_ActionButton_Overflow = 2130903145;

    public static int Widget_AppCompat_Light_ActionMode_Inverse = 2130903146;

    public static int Widget_AppCompat_Light_ActivityChooserView = 2130903385;

    public static int Widget_AppCompat_Light_AutoCompleteTextView = 2130903147;

    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2130903148;

    public static int Widget_AppCompat_Light_ListPopupWindow = 2130903149;

    public static int Widget_AppCompat_Light_ListView_DropDown = 2130903150;

    public static int Widget_AppCompat_Light_PopupMenu = 2130903151;

    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2130903152;

    public static int Widget_AppCompat_Light_SearchView = 2130903153;

    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2130903154;

    public static int Widget_AppCompat_ListPopupWindow = 2130903155;

    public static int Widget_AppCompat_ListView = 2130903156;

    public static int Widget_AppCompat_ListView_DropDown = 2130903157;

    public static int Widget_AppCompat_ListView_Menu = 2130903158;

    public static int Widget_AppCompat_PopupMenu = 2130903159;

    public static int Widget_AppCompat_PopupMenu_Overflow = 2130903160;

    public static int Widget_AppCompat_PopupWindow = 2130903161;

    public static int Widget_AppCompat_ProgressBar = 2130903162;

    public static int Widget_AppCompat_ProgressBar_Horizontal = 2130903163;

    public static int Widget_AppCompat_RatingBar = 2130903164;

    public static int Widget_AppCompat_RatingBar_Indicator = 2130903165;

    public static int Widget_AppCompat_RatingBar_Small = 2130903166;

    public static int Widget_AppCompat_SearchView = 2130903167;

    public static int Widget_AppCompat_SearchView_ActionBar = 2130903168;

    public static int Widget_AppCompat_SeekBar = 2130903169;

    public static int Widget_AppCompat_Spinner = 2130903170;

    public static int Widget_AppCompat_Spinner_DropDown = 2130903171;

    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2130903172;

    public static int Widget_AppCompat_Spinner_Underlined = 2130903173;

    public static int Widget_AppCompat_TextView_SpinnerItem = 2130903174;

    public static int Widget_AppCompat_Toolbar = 2130903175;

    public static int Widget_AppCompat_Toolbar_Button_Navigation = 2130903176;

    public style()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static final class styleable
  {
    public static final int[] ActionBar = { 2130772005, 2130772006, 2130772007, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772044, 2130772045, 2130772055, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772065, 2130772067, 2130772077, 2130772082, 2130772088, 2130772091, 2130772092, 2130772114, 2130772117, 2130772134, 2130772142 };
    public static final int[] ActionBarLayout;
    public static int ActionBarLayout_android_layout_gravity;
    public static int ActionBar_background;
    public static int ActionBar_backgroundSplit;
    public static int ActionBar_backgroundStacked;
    public static int ActionBar_contentInsetEnd;
    public static int ActionBar_contentInsetLeft;
    public static int ActionBar_contentInsetRight;
    public static int ActionBar_contentInsetStart;
    public static int ActionBar_customNavigationLayout;
    public static int ActionBar_displayOptions;
    public static int ActionBar_divider;
    public static int ActionBar_elevation;
    public static int ActionBar_height;
    public static int ActionBar_hideOnContentScroll;
    public static int ActionBar_homeAsUpIndicator;
    public static int ActionBar_homeLayout;
    public static int ActionBar_icon;
    public static int ActionBar_indeterminateProgressStyle;
    public static int ActionBar_itemPadding;
    public static int ActionBar_logo;
    public static int ActionBar_navigationMode;
    public static int ActionBar_popupTheme;
    public static int ActionBar_progressBarPadding;
    public static int ActionBar_progressBarStyle;
    public static int ActionBar_subtitle;
    public static int ActionBar_subtitleTextStyle;
    public static int ActionBar_title;
    public static int ActionBar_titleTextStyle;
    public static final int[] ActionMenuItemView;
    public static int ActionMenuItemView_android_minWidth;
    public static final int[] ActionMenuView;
    public static final int[] ActionMode;
    public static int ActionMode_background;
    public static int ActionMode_backgroundSplit;
    public static int ActionMode_closeItemLayout;
    public static int ActionMode_height;
    public static int ActionMode_subtitleTextStyle;
    public static int ActionMode_titleTextStyle;
    public static final int[] ActivityChooserView;
    public static int ActivityChooserView_expandActivityOverflowButtonDrawable;
    public static int ActivityChooserView_initialActivityCount;
    public static final int[] AlertDialog;
    public static int AlertDialog_android_layout;
    public static int AlertDialog_buttonPanelSideLayout;
    public static int AlertDialog_listItemLayout;
    public static int AlertDialog_listLayout;
    public static int AlertDialog_multiChoiceItemLayout;
    public static int AlertDialog_singleChoiceItemLayout;
    public static final int[] AppCompatImageView;
    public static int AppCompatImageView_android_src;
    public static int AppCompatImageView_srcCompat;
    public static final int[] AppCompatTextView;
    public static int AppCompatTextView_android_textAppearance;
    public static int AppCompatTextView_textAllCaps;
    public static final int[] AppCompatTheme;
    public static int AppCompatTheme_actionBarDivider;
    public static int AppCompatTheme_actionBarItemBackground;
    public static int AppCompatTheme_actionBarPopupTheme;
    public static int AppCompatTheme_actionBarSize;
    public static int AppCompatTheme_actionBarSplitStyle;
    public static int AppCompatTheme_actionBarStyle;
    public static int AppCompatTheme_actionBarTabBarStyle;
    public static int AppCompatTheme_actionBarTabStyle;
    public static int AppCompatTheme_actionBarTabTextStyle;
    public static int AppCompatTheme_actionBarTheme;
    public static int AppCompatTheme_actionBarWidgetTheme;
    public static int AppCompatTheme_actionButtonStyle;
    public static int AppCompatTheme_actionDropDownStyle;
    public static int AppCompatTheme_actionMenuTextAppearance;
    public static int AppCompatTheme_actionMenuTextColor;
    public static int AppCompatTheme_actionModeBackground;
    public static int AppCompatTheme_actionModeCloseButtonStyle;
    public static int AppCompatTheme_actionModeCloseDrawable;
    public static int AppCompatTheme_actionModeCopyDrawable;
    public static int AppCompatTheme_actionModeCutDrawable;
    public static int AppCompatTheme_actionModeFindDrawable;
    public static int AppCompatTheme_actionModePasteDrawable;
    public static int AppCompatTheme_actionModePopupWindowStyle;
    public static int AppCompatTheme_actionModeSelectAllDrawable;
    public static int AppCompatTheme_actionModeShareDrawable;
    public static int AppCompatTheme_actionModeSplitBackground;
    public static int AppCompatTheme_actionModeStyle;
    public static int AppCompatTheme_actionModeWebSearchDrawable;
    public static int AppCompatTheme_actionOverflowButtonStyle;
    public static int AppCompatTheme_actionOverflowMenuStyle;
    public static int AppCompatTheme_activityChooserViewStyle;
    public static int AppCompatTheme_alertDialogButtonGroupStyle;
    public static int AppCompatTheme_alertDialogCenterButtons;
    public static int AppCompatTheme_alertDialogStyle;
    public static int AppCompatTheme_alertDialogTheme;
    public static int AppCompatTheme_android_windowAnimationStyle;
    public static int AppCompatTheme_android_windowIsFloating;
    public static int AppCompatTheme_autoCompleteTextViewStyle;
    public static int AppCompatTheme_borderlessButtonStyle;
    public static int AppCompatTheme_buttonBarButtonStyle;
    public static int AppCompatTheme_buttonBarNegativeButtonStyle;
    public static int AppCompatTheme_buttonBarNeutralButtonStyle;
    public static int AppCompatTheme_buttonBarPositiveButtonStyle;
    public static int AppCompatTheme_buttonBarStyle;
    public static int AppCompatTheme_buttonStyle;
    public static int AppCompatTheme_buttonStyleSmall;
    public static int AppCompatTheme_checkboxStyle;
    public static int AppCompatTheme_checkedTextViewStyle;
    public static int AppCompatTheme_colorAccent;
    public static int AppCompatTheme_colorButtonNormal;
    public static int AppCompatTheme_colorControlActivated;
    public static int AppCompatTheme_colorControlHighlight;
    public static int AppCompatTheme_colorControlNormal;
    public static int AppCompatTheme_colorPrimary;
    public static int AppCompatTheme_colorPrimaryDark;
    public static int AppCompatTheme_colorSwitchThumbNormal;
    public static int AppCompatTheme_controlBackground;
    public static int AppCompatTheme_dialogPreferredPadding;
    public static int AppCompatTheme_dialogTheme;
    public static int AppCompatTheme_dividerHorizontal;
    public static int AppCompatTheme_dividerVertical;
    public static int AppCompatTheme_dropDownListViewStyle;
    public static int AppCompatTheme_dropdownListPreferredItemHeight;
    public static int AppCompatTheme_editTextBackground;
    public static int AppCompatTheme_editTextColor;
    public static int AppCompatTheme_editTextStyle;
    public static int AppCompatTheme_homeAsUpIndicator;
    public static int AppCompatTheme_imageButtonStyle;
    public static int AppCompatTheme_listChoiceBackgroundIndicator;
    public static int AppCompatTheme_listDividerAlertDialog;
    public static int AppCompatTheme_listPopupWindowStyle;
    public static int AppCompatTheme_listPreferredItemHeight;
    public static int AppCompatTheme_listPreferredItemHeightLarge;
    public static int AppCompatTheme_listPreferredItemHeightSmall;
    public static int AppCompatTheme_listPreferredItemPaddingLeft;
    public static int AppCompatTheme_listPreferredItemPaddingRight;
    public static int AppCompatTheme_panelBackground;
    public static int AppCompatTheme_panelMenuListTheme;
    public static int AppCompatTheme_panelMenuListWidth;
    public static int AppCompatTheme_popupMenuStyle;
    public static int AppCompatTheme_popupWindowStyle;
    public static int AppCompatTheme_radioButtonStyle;
    public static int AppCompatTheme_ratingBarStyle;
    public static int AppCompatTheme_ratingBarStyleIndicator;
    public static int AppCompatTheme_ratingBarStyleSmall;
    public static int AppCompatTheme_searchViewStyle;
    public static int AppCompatTheme_seekBarStyle;
    public static int AppCompatTheme_selectableItemBackground;
    public static int AppCompatTheme_selectableItemBackgroundBorderless;
    public static int AppCompatTheme_spinnerDropDownItemStyle;
    public static int AppCompatTheme_spinnerStyle;
    public static int AppCompatTheme_switchStyle;
    public static int AppCompatTheme_textAppearanceLargePopupMenu;
    public static int AppCompatTheme_textAppearanceListItem;
    public static int AppCompatTheme_textAppearanceListItemSmall;
    public static int AppCompatTheme_textAppearanceSearchResultSubtitle;
    public static int AppCompatTheme_textAppearanceSearchResultTitle;
    public static int AppCompatTheme_textAppearanceSmallPopupMenu;
    public static int AppCompatTheme_textColorAlertDialogListItem;
    public static int AppCompatTheme_textColorSearchUrl;
    public static int AppCompatTheme_toolbarNavigationButtonStyle;
    public static int AppCompatTheme_toolbarStyle;
    public static int AppCompatTheme_windowActionBar;
    public static int AppCompatTheme_windowActionBarOverlay;
    public static int AppCompatTheme_windowActionModeOverlay;
    public static int AppCompatTheme_windowFixedHeightMajor;
    public static int AppCompatTheme_windowFixedHeightMinor;
    public static int AppCompatTheme_windowFixedWidthMajor;
    public static int AppCompatTheme_windowFixedWidthMinor;
    public static int AppCompatTheme_windowMinWidthMajor;
    public static int AppCompatTheme_windowMinWidthMinor;
    public static int AppCompatTheme_windowNoTitle;
    public static final int[] ButtonBarLayout;
    public static int ButtonBarLayout_allowStacking;
    public static final int[] CardView;
    public static int CardView_android_minHeight;
    public static int CardView_android_minWidth;
    public static int CardView_cardBackgroundColor;
    public static int CardView_cardCornerRadius;
    public static int CardView_cardElevation;
    public static int CardView_cardMaxElevation;
    public static int CardView_cardPreventCornerOverlap;
    public static int CardView_cardUseCompatPadding;
    public static int CardView_contentPadding;
    public static int CardView_contentPaddingBottom;
    public static int CardView_contentPaddingLeft;
    public static int CardView_contentPaddingRight;
    public static int CardView_contentPaddingTop;
    public static final int[] CompoundButton;
    public static int CompoundButton_android_button;
    public static int CompoundButton_buttonTint;
    public static int CompoundButton_buttonTintMode;
    public static final int[] DrawerArrowToggle;
    public static int DrawerArrowToggle_arrowHeadLength;
    public static int DrawerArrowToggle_arrowShaftLength;
    public static int DrawerArrowToggle_barLength;
    public static int DrawerArrowToggle_color;
    public static int DrawerArrowToggle_drawableSize;
    public static int DrawerArrowToggle_gapBetweenBars;
    public static int DrawerArrowToggle_spinBars;
    public static int DrawerArrowToggle_thickness;
    public static final int[] LinearLayoutCompat;
    public static final int[] LinearLayoutCompat_Layout;
    public static int LinearLayoutCompat_Layout_android_layout_gravity;
    public static int LinearLayoutCompat_Layout_android_layout_height;
    public static int LinearLayoutCompat_Layout_android_layout_weight;
    public static int LinearLayoutCompat_Layout_android_layout_width;
    public static int LinearLayoutCompat_android_baselineAligned;
    public static int LinearLayoutCompat_android_baselineAlignedChildIndex;
    public static int LinearLayoutCompat_android_gravity;
    public static int LinearLayoutCompat_android_orientation;
    public static int LinearLayoutCompat_android_weightSum;
    public static int LinearLayoutCompat_divider;
    public static int LinearLayoutCompat_dividerPadding;
    public static int LinearLayoutCompat_measureWithLargestChild;
    public static int LinearLayoutCompat_showDividers;
    public static final int[] ListPopupWindow;
    public static int ListPopupWindow_android_dropDownHorizontalOffset;
    public static int ListPopupWindow_android_dropDownVerticalOffset;
    public static final int[] MenuGroup;
    public static int MenuGroup_android_checkableBehavior;
    public static int MenuGroup_android_enabled;
    public static int MenuGroup_android_id;
    public static int MenuGroup_android_menuCategory;
    public static int MenuGroup_android_orderInCategory;
    public static int MenuGroup_android_visible;
    public static final int[] MenuItem;
    public static int MenuItem_actionLayout;
    public static int MenuItem_actionProviderClass;
    public static int MenuItem_actionViewClass;
    public static int MenuItem_android_alphabeticShortcut;
    public static int MenuItem_android_checkable;
    public static int MenuItem_android_checked;
    public static int MenuItem_android_enabled;
    public static int MenuItem_android_icon;
    public static int MenuItem_android_id;
    public static int MenuItem_android_menuCategory;
    public static int MenuItem_android_numericShortcut;
    public static int MenuItem_android_onClick;
    public static int MenuItem_android_orderInCategory;
    public static int MenuItem_android_title;
    public static int MenuItem_android_titleCondensed;
    public static int MenuItem_android_visible;
    public static int MenuItem_showAsAction;
    public static final int[] MenuView;
    public static int MenuView_android_headerBackground;
    public static int MenuView_android_horizontalDivider;
    public static int MenuView_android_itemBackground;
    public static int MenuView_android_itemIconDisabledAlpha;
    public static int MenuView_android_itemTextAppearance;
    public static int MenuView_android_verticalDivider;
    public static int MenuView_android_windowAnimationStyle;
    public static int MenuView_preserveIconSpacing;
    public static final int[] PopupWindow;
    public static final int[] PopupWindowBackgroundState;
    public static int PopupWindowBackgroundState_state_above_anchor;
    public static int PopupWindow_android_popupBackground;
    public static int PopupWindow_overlapAnchor;
    public static final int[] RecyclerView;
    public static int RecyclerView_android_orientation;
    public static int RecyclerView_layoutManager;
    public static int RecyclerView_reverseLayout;
    public static int RecyclerView_spanCount;
    public static int RecyclerView_stackFromEnd;
    public static final int[] SearchView;
    public static int SearchView_android_focusable;
    public static int SearchView_android_imeOptions;
    public static int SearchView_android_inputType;
    public static int SearchView_android_maxWidth;
    public static int SearchView_closeIcon;
    public static int SearchView_commitIcon;
    public static int SearchView_defaultQueryHint;
    public static int SearchView_goIcon;
    public static int SearchView_iconifiedByDefault;
    public static int SearchView_layout;
    public static int SearchView_queryBackground;
    public static int SearchView_queryHint;
    public static int SearchView_searchHintIcon;
    public static int SearchView_searchIcon;
    public static int SearchView_submitBackground;
    public static int SearchView_suggestionRowLayout;
    public static int SearchView_voiceIcon;
    public static final int[] Spinner;
    public static int Spinner_android_dropDownWidth;
    public static int Spinner_android_entries;
    public static int Spinner_android_popupBackground;
    public static int Spinner_android_prompt;
    public static int Spinner_popupTheme;
    public static final int[] SwitchCompat;
    public static int SwitchCompat_android_textOff;
    public static int SwitchCompat_android_textOn;
    public static int SwitchCompat_android_thumb;
    public static int SwitchCompat_showText;
    public static int SwitchCompat_splitTrack;
    public static int SwitchCompat_switchMinWidth;
    public static int SwitchCompat_switchPadding;
    public static int SwitchCompat_switchTextAppearance;
    public static int SwitchCompat_thumbTextPadding;
    public static int SwitchCompat_track;
    public static final int[] TextAppearance;
    public static int TextAppearance_android_shadowColor;
    public static int TextAppearance_android_shadowDx;
    public static int TextAppearance_android_shadowDy;
    public static int TextAppearance_android_shadowRadius;
    public static int TextAppearance_android_textColor;
    public static int TextAppearance_android_textSize;
    public static int TextAppearance_android_textStyle;
    public static int TextAppearance_android_typeface;
    public static int TextAppearance_textAllCaps;
    public static final int[] Toolbar;
    public static int Toolbar_android_gravity;
    public static int Toolbar_android_minHeight;
    public static int Toolbar_collapseContentDescription;
    public static int Toolbar_collapseIcon;
    public static int Toolbar_contentInsetEnd;
    public static int Toolbar_contentInsetLeft;
    public static int Toolbar_contentInsetRight;
    public static int Toolbar_contentInsetStart;
    public static int Toolbar_logo;
    public static int Toolbar_logoDescription;
    public static int Toolbar_maxButtonHeight;
    public static int Toolbar_navigationContentDescription;
    public static int Toolbar_navigationIcon;
    public static int Toolbar_popupTheme;
    public static int Toolbar_subtitle;
    public static int Toolbar_subtitleTextAppearance;
    public static int Toolbar_subtitleTextColor;
    public static int Toolbar_title;
    public static int Toolbar_titleMarginBottom;
    public static int Toolbar_titleMarginEnd;
    public static int Toolbar_titleMarginStart;
    public static int Toolbar_titleMarginTop;
    public static int Toolbar_titleMargins;
    public static int Toolbar_titleTextAppearance;
    public static int Toolbar_titleTextColor;
    public static final int[] View;
    public static final int[] ViewBackgroundHelper;
    public static int ViewBackgroundHelper_android_background;
    public static int ViewBackgroundHelper_backgroundTint;
    public static int ViewBackgroundHelper_backgroundTintMode;
    public static final int[] ViewStubCompat;
    public static int ViewStubCompat_android_id;
    public static int ViewStubCompat_android_inflatedId;
    public static int ViewStubCompat_android_layout;
    public static int View_android_focusable;
    public static int View_android_theme;
    public static int View_paddingEnd;
    public static int View_paddingStart;
    public static int View_theme;

    static
    {
      ActionBarLayout_android_layout_gravity = 0;
      ActionBarLayout = new int[] { 16842931 };
      ActionBar_background = 0;
      ActionBar_backgroundSplit = 1;
      ActionBar_backgroundStacked = 2;
      ActionBar_contentInsetEnd = 3;
      ActionBar_contentInsetLeft = 4;
      ActionBar_contentInsetRight = 5;
      ActionBar_contentInsetStart = 6;
      ActionBar_customNavigationLayout = 7;
      ActionBar_displayOptions = 8;
      ActionBar_divider = 9;
      ActionBar_elevation = 10;
      ActionBar_height = 11;
      ActionBar_hideOnContentScroll = 12;
      ActionBar_homeAsUpIndicator = 13;
      ActionBar_homeLayout = 14;
      ActionBar_icon = 15;
      ActionBar_indeterminateProgressStyle = 16;
      ActionBar_itemPadding = 17;
      ActionBar_logo = 18;
      ActionBar_navigationMode = 19;
      ActionBar_popupTheme = 20;
      ActionBar_progressBarPadding = 21;
      ActionBar_progressBarStyle = 22;
      ActionBar_subtitle = 23;
      ActionBar_subtitleTextStyle = 24;
      ActionBar_title = 25;
      ActionBar_titleTextStyle = 26;
      ActionMenuItemView = new int[] { 16843071 };
      ActionMenuItemView_android_minWidth = 0;
      ActionMenuView = new int[0];
      ActionMode = new int[] { 2130772005, 2130772006, 2130772024, 2130772058, 2130772117, 2130772142 };
      ActionMode_background = 0;
      ActionMode_backgroundSplit = 1;
      ActionMode_closeItemLayout = 2;
      ActionMode_height = 3;
      ActionMode_subtitleTextStyle = 4;
      ActionMode_titleTextStyle = 5;
      ActivityChooserView = new int[] { 2130772162, 2130772163 };
      ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
      ActivityChooserView_initialActivityCount = 0;
      AlertDialog = new int[] { 16842994, 2130772177, 2130772231, 2130772232, 2130772233, 2130772234 };
      AlertDialog_android_layout = 0;
      AlertDialog_buttonPanelSideLayout = 1;
      AlertDialog_listItemLayout = 5;
      AlertDialog_listLayout = 2;
      AlertDialog_multiChoiceItemLayout = 3;
      AlertDialog_singleChoiceItemLayout = 4;
      AppCompatImageView = new int[] { 16843033, 2130772112 };
      AppCompatImageView_android_src = 0;
      AppCompatImageView_srcCompat = 1;
      AppCompatTextView = new int[] { 16842804, 2130772123 };
      AppCompatTextView_android_textAppearance = 0;
      AppCompatTextView_textAllCaps = 1;
      AppCompatTheme = new int[] { 16842839, 16842926, 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130772000, 2130772001, 2130772004, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772021, 2130772022, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772042, 2130772043, 2130772046, 2130772048, 2130772051, 2130772052, 2130772053, 2130772054, 2130772060, 2130772064, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772086, 2130772087, 2130772089, 2130772095, 2130772096, 2130772097, 2130772098, 2130772101, 2130772102, 2130772103, 2130772104, 2130772109, 2130772110, 2130772121, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772143, 2130772144, 2130772147, 2130772148, 2130772149, 2130772150, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249 };
      AppCompatTheme_actionBarDivider = 2;
      AppCompatTheme_actionBarItemBackground = 3;
      AppCompatTheme_actionBarPopupTheme = 4;
      AppCompatTheme_actionBarSize = 5;
      AppCompatTheme_actionBarSplitStyle = 6;
      AppCompatTheme_actionBarStyle = 7;
      AppCompatTheme_actionBarTabBarStyle = 8;
      AppCompatTheme_actionBarTabStyle = 9;
      AppCompatTheme_actionBarTabTextStyle = 10;
      AppCompatTheme_actionBarTheme = 11;
      AppCompatTheme_actionBarWidgetTheme = 12;
      AppCompatTheme_actionButtonStyle = 13;
      AppCompatTheme_actionDropDownStyle = 14;
      AppCompatTheme_actionMenuTextAppearance = 15;
      AppCompatTheme_actionMenuTextColor = 16;
      AppCompatTheme_actionModeBackground = 17;
      AppCompatTheme_actionModeCloseButtonStyle = 18;
      AppCompatTheme_actionModeCloseDrawable = 19;
      AppCompatTheme_actionModeCopyDrawable = 20;
      AppCompatTheme_actionModeCutDrawable = 21;
      AppCompatTheme_actionModeFindDrawable = 22;
      AppCompatTheme_actionModePasteDrawable = 23;
      AppCompatTheme_actionModePopupWindowStyle = 103;
      AppCompatTheme_actionModeSelectAllDrawable = 24;
      AppCompatTheme_actionModeShareDrawable = 25;
      AppCompatTheme_actionModeSplitBackground = 26;
      AppCompatTheme_actionModeStyle = 27;
      AppCompatTheme_actionModeWebSearchDrawable = 28;
      AppCompatTheme_actionOverflowButtonStyle = 29;
      AppCompatTheme_actionOverflowMenuStyle = 30;
      AppCompatTheme_activityChooserViewStyle = 105;
      AppCompatTheme_alertDialogButtonGroupStyle = 110;
      AppCompatTheme_alertDialogCenterButtons = 111;
      AppCompatTheme_alertDialogStyle = 31;
      AppCompatTheme_alertDialogTheme = 32;
      AppCompatTheme_android_windowAnimationStyle = 1;
      AppCompatTheme_android_windowIsFloating = 0;
      AppCompatTheme_autoCompleteTextViewStyle = 33;
      AppCompatTheme_borderlessButtonStyle = 34;
      AppCompatTheme_buttonBarButtonStyle = 35;
      AppCompatTheme_buttonBarNegativeButtonStyle = 36;
      AppCompatTheme_buttonBarNeutralButtonStyle = 37;
      AppCompatTheme_buttonBarPositiveButtonStyle = 38;
      AppCompatTheme_buttonBarStyle = 39;
      AppCompatTheme_buttonStyle = 40;
      AppCompatTheme_buttonStyleSmall = 41;
      AppCompatTheme_checkboxStyle = 42;
      AppCompatTheme_checkedTextViewStyle = 43;
      AppCompatTheme_colorAccent = 44;
      AppCompatTheme_colorButtonNormal = 45;
      AppCompatTheme_colorControlActivated = 46;
      AppCompatTheme_colorControlHighlight = 47;
      AppCompatTheme_colorControlNormal = 48;
      AppCompatTheme_colorPrimary = 49;
      AppCompatTheme_colorPrimaryDark = 50;
      AppCompatTheme_colorSwitchThumbNormal = 51;
      AppCompatTheme_controlBackground = 109;
      AppCompatTheme_dialogPreferredPadding = 52;
      AppCompatTheme_dialogTheme = 53;
      AppCompatTheme_dividerHorizontal = 54;
      AppCompatTheme_dividerVertical = 55;
      AppCompatTheme_dropDownListViewStyle = 56;
      AppCompatTheme_dropdownListPreferredItemHeight = 104;
      AppCompatTheme_editTextBackground = 57;
      AppCompatTheme_editTextColor = 58;
      AppCompatTheme_editTextStyle = 59;
      AppCompatTheme_homeAsUpIndicator = 60;
      AppCompatTheme_imageButtonStyle = 61;
      AppCompatTheme_listChoiceBackgroundIndicator = 62;
      AppCompatTheme_listDividerAlertDialog = 63;
      AppCompatTheme_listPopupWindowStyle = 64;
      AppCompatTheme_listPreferredItemHeight = 65;
      AppCompatTheme_listPreferredItemHeightLarge = 66;
      AppCompatTheme_listPreferredItemHeightSmall = 67;
      AppCompatTheme_listPreferredItemPaddingLeft = 68;
      AppCompatTheme_listPreferredItemPaddingRight = 69;
      AppCompatTheme_panelBackground = 70;
      AppCompatTheme_panelMenuListTheme = 108;
      AppCompatTheme_panelMenuListWidth = 107;
      AppCompatTheme_popupMenuStyle = 71;
      AppCompatTheme_popupWindowStyle = 72;
      AppCompatTheme_radioButtonStyle = 73;
      AppCompatTheme_ratingBarStyle = 74;
      AppCompatTheme_ratingBarStyleIndicator = 75;
      AppCompatTheme_ratingBarStyleSmall = 76;
      AppCompatTheme_searchViewStyle = 77;
      AppCompatTheme_seekBarStyle = 78;
      AppCompatTheme_selectableItemBackground = 79;
      AppCompatTheme_selectableItemBackgroundBorderless = 80;
      AppCompatTheme_spinnerDropDownItemStyle = 81;
      AppCompatTheme_spinnerStyle = 82;
      AppCompatTheme_switchStyle = 83;
      AppCompatTheme_textAppearanceLargePopupMenu = 84;
      AppCompatTheme_textAppearanceListItem = 85;
      AppCompatTheme_textAppearanceListItemSmall = 86;
      AppCompatTheme_textAppearanceSearchResultSubtitle = 87;
      AppCompatTheme_textAppearanceSearchResultTitle = 88;
      AppCompatTheme_textAppearanceSmallPopupMenu = 89;
      AppCompatTheme_textColorAlertDialogListItem = 90;
      AppCompatTheme_textColorSearchUrl = 106;
      AppCompatTheme_toolbarNavigationButtonStyle = 91;
      AppCompatTheme_toolbarStyle = 92;
      AppCompatTheme_windowActionBar = 93;
      AppCompatTheme_windowActionBarOverlay = 94;
      AppCompatTheme_windowActionModeOverlay = 95;
      AppCompatTheme_windowFixedHeightMajor = 100;
      AppCompatTheme_windowFixedHeightMinor = 98;
      AppCompatTheme_windowFixedWidthMajor = 97;
      AppCompatTheme_windowFixedWidthMinor = 99;
      AppCompatTheme_windowMinWidthMajor = 101;
      AppCompatTheme_windowMinWidthMinor = 102;
      AppCompatTheme_windowNoTitle = 96;
      ButtonBarLayout = new int[] { 2130772250 };
      ButtonBarLayout_allowStacking = 0;
      CardView = new int[] { 16843071, 16843072, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161 };
      CardView_android_minHeight = 1;
      CardView_android_minWidth = 0;
      CardView_cardBackgroundColor = 2;
      CardView_cardCornerRadius = 3;
      CardView_cardElevation = 4;
      CardView_cardMaxElevation = 5;
      CardView_cardPreventCornerOverlap = 7;
      CardView_cardUseCompatPadding = 6;
      CardView_contentPadding = 8;
      CardView_contentPaddingBottom = 12;
      CardView_contentPaddingLeft = 9;
      CardView_contentPaddingRight = 10;
      CardView_contentPaddingTop = 11;
      CompoundButton = new int[] { 16843015, 2130772019, 2130772020 };
      CompoundButton_android_button = 0;
      CompoundButton_buttonTint = 1;
      CompoundButton_buttonTintMode = 2;
      DrawerArrowToggle = new int[] { 2130772002, 2130772003, 2130772010, 2130772027, 2130772049, 2130772056, 2130772108, 2130772132 };
      DrawerArrowToggle_arrowHeadLength = 0;
      DrawerArrowToggle_arrowShaftLength = 1;
      DrawerArrowToggle_barLength = 2;
      DrawerArrowToggle_color = 3;
      DrawerArrowToggle_drawableSize = 4;
      DrawerArrowToggle_gapBetweenBars = 5;
      DrawerArrowToggle_spinBars = 6;
      DrawerArrowToggle_thickness = 7;
      LinearLayoutCompat = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130772045, 2130772047, 2130772079, 2130772106 };
      LinearLayoutCompat_Layout = new int[] { 16842931, 16842996, 16842997, 16843137 };
      LinearLayoutCompat_Layout_android_layout_gravity = 0;
      LinearLayoutCompat_Layout_android_layout_height = 2;
      LinearLayoutCompat_Layout_android_layout_weight = 3;
      LinearLayoutCompat_Layout_android_layout_width = 1;
      LinearLayoutCompat_android_baselineAligned = 2;
      LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
      LinearLayoutCompat_android_gravity = 0;
      LinearLayoutCompat_android_orientation = 1;
      LinearLayoutCompat_android_weightSum = 4;
      LinearLayoutCompat_divider = 5;
      LinearLayoutCompat_dividerPadding = 6;
      LinearLayoutCompat_measureWithLargestChild = 7;
      LinearLayoutCompat_showDividers = 8;
      ListPopupWindow = new int[] { 16843436, 16843437 };
      ListPopupWindow_android_dropDownHorizontalOffset = 0;
      ListPopupWindow_android_dropDownVerticalOffset = 1;
      MenuGroup = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
      MenuGroup_android_checkableBehavior = 5;
      MenuGroup_android_enabled = 0;
      MenuGroup_android_id = 1;
      MenuGroup_android_menuCategory = 3;
      MenuGroup_android_orderInCategory = 4;
      MenuGroup_android_visible = 2;
      MenuItem = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130771981, 2130771998, 2130771999, 2130772105 };
      MenuItem_actionLayout = 13;
      MenuItem_actionProviderClass = 14;
      MenuItem_actionViewClass = 15;
      MenuItem_android_alphabeticShortcut = 9;
      MenuItem_android_checkable = 11;
      MenuItem_android_checked = 3;
      MenuItem_android_enabled = 1;
      MenuItem_android_icon = 0;
      MenuItem_android_id = 2;
      MenuItem_android_menuCategory = 5;
      MenuItem_android_numericShortcut = 10;
      MenuItem_android_onClick = 12;
      MenuItem_android_orderInCategory = 6;
      MenuItem_android_title = 7;
      MenuItem_android_titleCondensed = 8;
      MenuItem_android_visible = 4;
      MenuItem_showAsAction = 16;
      MenuView = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772090 };
      MenuView_android_headerBackground = 4;
      MenuView_android_horizontalDivider = 2;
      MenuView_android_itemBackground = 5;
      MenuView_android_itemIconDisabledAlpha = 6;
      MenuView_android_itemTextAppearance = 1;
      MenuView_android_verticalDivider = 3;
      MenuView_android_windowAnimationStyle = 0;
      MenuView_preserveIconSpacing = 7;
      PopupWindow = new int[] { 16843126, 2130772083 };
      PopupWindowBackgroundState = new int[] { 2130772252 };
      PopupWindowBackgroundState_state_above_anchor = 0;
      PopupWindow_android_popupBackground = 0;
      PopupWindow_overlapAnchor = 1;
      RecyclerView = new int[] { 16842948, 2130772253, 2130772254, 2130772255, 2130772256 };
      RecyclerView_android_orientation = 0;
      RecyclerView_layoutManager = 1;
      RecyclerView_reverseLayout = 3;
      RecyclerView_spanCount = 2;
      RecyclerView_stackFromEnd = 4;
      SearchView = new int[] { 16842970, 16843039, 16843296, 16843364, 2130772023, 2130772036, 2130772057, 2130772063, 2130772068, 2130772093, 2130772094, 2130772099, 2130772100, 2130772113, 2130772118, 2130772146, 2130772258 };
      SearchView_android_focusable = 0;
      SearchView_android_imeOptions = 3;
      SearchView_android_inputType = 2;
      SearchView_android_maxWidth = 1;
      SearchView_closeIcon = 4;
      SearchView_commitIcon = 5;
      SearchView_defaultQueryHint = 16;
      SearchView_goIcon = 6;
      SearchView_iconifiedByDefault = 7;
      SearchView_layout = 8;
      SearchView_queryBackground = 9;
      SearchView_queryHint = 10;
      SearchView_searchHintIcon = 11;
      SearchView_searchIcon = 12;
      SearchView_submitBackground = 13;
      SearchView_suggestionRowLayout = 14;
      SearchView_voiceIcon = 15;
      Spinner = new int[] { 16842930, 16843126, 16843131, 16843362, 2130772088 };
      Spinner_android_dropDownWidth = 3;
      Spinner_android_entries = 0;
      Spinner_android_popupBackground = 1;
      Spinner_android_prompt = 2;
      Spinner_popupTheme = 4;
      SwitchCompat = new int[] { 16843044, 16843045, 16843074, 2130772107, 2130772111, 2130772119, 2130772120, 2130772122, 2130772133, 2130772145 };
      SwitchCompat_android_textOff = 1;
      SwitchCompat_android_textOn = 0;
      SwitchCompat_android_thumb = 2;
      SwitchCompat_showText = 3;
      SwitchCompat_splitTrack = 4;
      SwitchCompat_switchMinWidth = 5;
      SwitchCompat_switchPadding = 6;
      SwitchCompat_switchTextAppearance = 7;
      SwitchCompat_thumbTextPadding = 8;
      SwitchCompat_track = 9;
      TextAppearance = new int[] { 16842901, 16842902, 16842903, 16842904, 16843105, 16843106, 16843107, 16843108, 2130772123 };
      TextAppearance_android_shadowColor = 4;
      TextAppearance_android_shadowDx = 5;
      TextAppearance_android_shadowDy = 6;
      TextAppearance_android_shadowRadius = 7;
      TextAppearance_android_textColor = 3;
      TextAppearance_android_textSize = 0;
      TextAppearance_android_textStyle = 2;
      TextAppearance_android_typeface = 1;
      TextAppearance_textAllCaps = 8;
      Toolbar = new int[] { 16842927, 16843072, 2130772025, 2130772026, 2130772037, 2130772038, 2130772039, 2130772040, 2130772077, 2130772078, 2130772080, 2130772081, 2130772088, 2130772114, 2130772115, 2130772116, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772260 };
      Toolbar_android_gravity = 0;
      Toolbar_android_minHeight = 1;
      Toolbar_collapseContentDescription = 2;
      Toolbar_collapseIcon = 3;
      Toolbar_contentInsetEnd = 4;
      Toolbar_contentInsetLeft = 5;
      Toolbar_contentInsetRight = 6;
      Toolbar_contentInsetStart = 7;
      Toolbar_logo = 8;
      Toolbar_logoDescription = 9;
      Toolbar_maxButtonHeight = 24;
      Toolbar_navigationContentDescription = 10;
      Toolbar_navigationIcon = 11;
      Toolbar_popupTheme = 12;
      Toolbar_subtitle = 13;
      Toolbar_subtitleTextAppearance = 14;
      Toolbar_subtitleTextColor = 15;
      Toolbar_title = 16;
      Toolbar_titleMarginBottom = 17;
      Toolbar_titleMarginEnd = 18;
      Toolbar_titleMarginStart = 20;
      Toolbar_titleMarginTop = 21;
      Toolbar_titleMargins = 19;
      Toolbar_titleTextAppearance = 22;
      Toolbar_titleTextColor = 23;
      View = new int[] { 16842752, 16842970, 2130772084, 2130772085, 2130772131 };
      ViewBackgroundHelper = new int[] { 16842964, 2130772008, 2130772009 };
      ViewBackgroundHelper_android_background = 0;
      ViewBackgroundHelper_backgroundTint = 1;
      ViewBackgroundHelper_backgroundTintMode = 2;
      ViewStubCompat = new int[] { 16842960, 16842994, 16842995 };
      ViewStubCompat_android_id = 0;
      ViewStubCompat_android_inflatedId = 2;
      ViewStubCompat_android_layout = 1;
      View_android_focusable = 1;
      View_android_theme = 0;
      View_paddingEnd = 2;
      View_paddingStart = 3;
      View_theme = 4;
    }

    public styleable()
    {
      if (Boolean.FALSE)
        Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
