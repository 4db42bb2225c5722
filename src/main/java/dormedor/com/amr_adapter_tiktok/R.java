package dormedor.com.amr_adapter_tiktok;

public final class R {
/**
 * Each field holds an Android resource ID for one drawable, read as 0xPPTTEEEE: package byte, type
 * byte, then a 16-bit entry index. Every value here has package 0x7f and type 0x08, so all of them
 * belong to a single drawable type table. The fields are static final int constants, so javac
 * copies their values straight into any class that reads them. If a value changes, every user must
 * be recompiled, or it keeps the old number and gets the wrong drawable or a
 * Resources.NotFoundException at runtime.
 */
public static final class drawable {
    /**
     * Worked decode of this value: 0x7f080072 splits into package 0x7f, type 0x08 and entry 0x0072
     * (114). The entry index is a position in the app's drawable table, not anything stored in the
     * image. The number only means something when passed to the Resources of the same build, for
     * example getDrawable(int).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080072;
    public static final int abc_action_bar_item_background_material = 0x7f080073;
    public static final int abc_btn_borderless_material = 0x7f080074;
    public static final int abc_btn_check_material = 0x7f080075;
    public static final int abc_btn_check_material_anim = 0x7f080076;
    /**
     * Both frames use three-digit suffixes, 000 and 015, so their IDs 0x7f080077 and 0x7f080078
     * follow frame order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080077;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080078;
    public static final int abc_btn_colored_material = 0x7f080079;
    public static final int abc_btn_default_mtrl_shape = 0x7f08007a;
    public static final int abc_btn_radio_material = 0x7f08007b;
    public static final int abc_btn_radio_material_anim = 0x7f08007c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08007d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08007e;
    /**
     * The zero-padded suffixes 00001 and 00012 keep string order the same as numeric order. That
     * is why the ID of 00001 (0x7f08007f) is below the ID of 00012 (0x7f080080), unlike the
     * unpadded tt_slide_up_N names.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080080;
    public static final int abc_cab_background_internal_bg = 0x7f080081;
    public static final int abc_cab_background_top_material = 0x7f080082;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080083;
    public static final int abc_control_background_material = 0x7f080084;
    public static final int abc_dialog_material_background = 0x7f080085;
    public static final int abc_edit_text_material = 0x7f080086;
    public static final int abc_ic_ab_back_material = 0x7f080087;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080088;
    public static final int abc_ic_clear_material = 0x7f080089;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008a;
    public static final int abc_ic_go_search_api_material = 0x7f08008b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008c;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08008d;
    public static final int abc_ic_menu_overflow_material = 0x7f08008e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008f;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080090;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080091;
    public static final int abc_ic_search_api_material = 0x7f080092;
    public static final int abc_ic_voice_search_api_material = 0x7f080093;
    public static final int abc_item_background_holo_dark = 0x7f080094;
    public static final int abc_item_background_holo_light = 0x7f080095;
    public static final int abc_list_divider_material = 0x7f080096;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080097;
    public static final int abc_list_focused_holo = 0x7f080098;
    public static final int abc_list_longpressed_holo = 0x7f080099;
    public static final int abc_list_pressed_holo_dark = 0x7f08009a;
    public static final int abc_list_pressed_holo_light = 0x7f08009b;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08009c;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08009d;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08009e;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08009f;
    public static final int abc_list_selector_holo_dark = 0x7f0800a0;
    public static final int abc_list_selector_holo_light = 0x7f0800a1;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a2;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800a3;
    public static final int abc_ratingbar_indicator_material = 0x7f0800a4;
    public static final int abc_ratingbar_material = 0x7f0800a5;
    public static final int abc_ratingbar_small_material = 0x7f0800a6;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a7;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a8;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a9;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800aa;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ab;
    public static final int abc_seekbar_thumb_material = 0x7f0800ac;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800ad;
    public static final int abc_seekbar_track_material = 0x7f0800ae;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800af;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b0;
    public static final int abc_star_black_48dp = 0x7f0800b1;
    public static final int abc_star_half_black_48dp = 0x7f0800b2;
    public static final int abc_switch_thumb_material = 0x7f0800b3;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800b4;
    public static final int abc_tab_indicator_material = 0x7f0800b5;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b6;
    public static final int abc_text_cursor_material = 0x7f0800b7;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800b8;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800b9;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800ba;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800bb;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800bc;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800bd;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800be;
    public static final int abc_textfield_search_material = 0x7f0800bf;
    public static final int abc_vector_test = 0x7f0800c0;
    /**
     * The IDs are not consecutive. abc_vector_test is 0x7f0800c0 and this entry is 0x7f0800c3, so
     * indices 0xc1 and 0xc2 are used by drawables not listed in this class. Never derive one ID by
     * adding an offset to another, and never loop over a numeric range expecting to hit only these
     * fields.
     */
    public static final int ad_button = 0x7f0800c3;
    public static final int ad_button_full = 0x7f0800c6;
    public static final int ad_button_tk = 0x7f0800c7;
    public static final int ad_circle = 0x7f0800c8;
    public static final int ad_close = 0x7f0800c9;
    public static final int ad_close_black = 0x7f0800cb;
    public static final int ad_close_timer = 0x7f0800cc;
    public static final int ad_flurry_starburst = 0x7f0800cd;
    public static final int ad_image_back = 0x7f0800ce;
    public static final int ad_mopub_daa = 0x7f0800cf;
    public static final int ad_privacy_default_icon = 0x7f0800d0;
    public static final int ad_sound_off = 0x7f0800d1;
    public static final int ad_sound_on = 0x7f0800d2;
    public static final int ad_test_suite_back = 0x7f0800d3;
    public static final int ad_waterfall_circle = 0x7f0800d4;
    public static final int admob_close_button_black_circle_white_cross = 0x7f0800d5;
    public static final int admob_close_button_white_circle_black_cross = 0x7f0800d6;
    /**
     * Another gap, from 0x7f0800d6 to 0x7f0800ec. The fields follow the sorted order of the names,
     * and the numbers rise in that same order but skip freely.
     */
    public static final int avd_hide_password = 0x7f0800ec;
    public static final int avd_show_password = 0x7f0800ed;
    public static final int btn_checkbox_checked_mtrl = 0x7f080111;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080112;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080113;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080114;
    public static final int btn_radio_off_mtrl = 0x7f080116;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080117;
    public static final int btn_radio_on_mtrl = 0x7f080118;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080119;
    public static final int common_full_open_on_phone = 0x7f080156;
    public static final int common_google_signin_btn_icon_dark = 0x7f080157;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080158;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080159;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08015a;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08015b;
    public static final int common_google_signin_btn_icon_light = 0x7f08015c;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08015d;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08015e;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08015f;
    public static final int common_google_signin_btn_text_dark = 0x7f080160;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080161;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080162;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080163;
    public static final int common_google_signin_btn_text_disabled = 0x7f080164;
    public static final int common_google_signin_btn_text_light = 0x7f080165;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080166;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080167;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080168;
    public static final int design_fab_background = 0x7f08016e;
    public static final int design_ic_visibility = 0x7f08016f;
    public static final int design_ic_visibility_off = 0x7f080170;
    public static final int design_password_eye = 0x7f080171;
    public static final int design_snackbar_background = 0x7f080172;
    /**
     * The plain int type carries no resource kind. A drawable ID passed where a string, color or
     * layout ID is expected still compiles, and the mistake only shows at runtime when the lookup
     * fails or returns the wrong kind.
     */
    public static final int googleg_disabled_color_18 = 0x7f0801ee;
    public static final int googleg_standard_color_18 = 0x7f0801ef;
    public static final int ic_arrow_back_black_24 = 0x7f080217;
    public static final int ic_call_answer = 0x7f08021d;
    public static final int ic_call_answer_low = 0x7f08021e;
    public static final int ic_call_answer_video = 0x7f08021f;
    public static final int ic_call_answer_video_low = 0x7f080220;
    public static final int ic_call_decline = 0x7f080221;
    public static final int ic_call_decline_low = 0x7f080222;
    public static final int ic_clear_black_24 = 0x7f08022c;
    public static final int ic_clock_black_24dp = 0x7f08022d;
    public static final int ic_keyboard_black_24dp = 0x7f08023e;
    public static final int ic_m3_chip_check = 0x7f080247;
    public static final int ic_m3_chip_checked_circle = 0x7f080248;
    public static final int ic_m3_chip_close = 0x7f080249;
    public static final int ic_mtrl_checked_circle = 0x7f08024b;
    public static final int ic_mtrl_chip_checked_black = 0x7f08024c;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08024d;
    public static final int ic_mtrl_chip_close_circle = 0x7f08024e;
    public static final int ic_search_black_24 = 0x7f08025b;
    public static final int m3_appbar_background = 0x7f0802ef;
    public static final int m3_avd_hide_password = 0x7f0802f0;
    public static final int m3_avd_show_password = 0x7f0802f1;
    public static final int m3_password_eye = 0x7f0802f2;
    public static final int m3_popupmenu_background_overlay = 0x7f0802f3;
    public static final int m3_radiobutton_ripple = 0x7f0802f4;
    public static final int m3_selection_control_ripple = 0x7f0802f5;
    public static final int m3_tabs_background = 0x7f0802f6;
    public static final int m3_tabs_line_indicator = 0x7f0802f7;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0802f8;
    public static final int m3_tabs_transparent_background = 0x7f0802f9;
    public static final int material_cursor_drawable = 0x7f080300;
    public static final int material_ic_calendar_black_24dp = 0x7f080301;
    public static final int material_ic_clear_black_24dp = 0x7f080302;
    public static final int material_ic_edit_black_24dp = 0x7f080303;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080304;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080305;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080306;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080307;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080308;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080309;
    /**
     * The largest jump in this class is from 0x7f080309 to 0x7f0805ca, more than 700 indices. That
     * shows how loosely the listed names sit inside the full table. Inserting or removing any
     * drawable whose name sorts earlier can move every later index, so these numbers should not be
     * saved to disk or sent elsewhere as lasting keys. Store the resource name and resolve it when
     * needed.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0805ca;
    public static final int mtrl_checkbox_button = 0x7f0805cb;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0805cc;
    public static final int mtrl_checkbox_button_icon = 0x7f0805cd;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0805ce;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0805cf;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0805d0;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0805d1;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0805d2;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0805d3;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0805d4;
    public static final int mtrl_dialog_background = 0x7f0805d5;
    public static final int mtrl_dropdown_arrow = 0x7f0805d6;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0805d7;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0805d8;
    public static final int mtrl_ic_cancel = 0x7f0805d9;
    public static final int mtrl_ic_check_mark = 0x7f0805da;
    public static final int mtrl_ic_checkbox_checked = 0x7f0805db;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0805dc;
    public static final int mtrl_ic_error = 0x7f0805dd;
    public static final int mtrl_ic_indeterminate = 0x7f0805de;
    public static final int mtrl_navigation_bar_item_background = 0x7f0805df;
    public static final int mtrl_popupmenu_background = 0x7f0805e0;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0805e1;
    public static final int mtrl_switch_thumb = 0x7f0805e2;
    public static final int mtrl_switch_thumb_checked = 0x7f0805e3;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0805e4;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0805e5;
    public static final int mtrl_switch_thumb_pressed = 0x7f0805e6;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0805e7;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0805e8;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0805e9;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0805ea;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0805eb;
    public static final int mtrl_switch_track = 0x7f0805ec;
    public static final int mtrl_switch_track_decoration = 0x7f0805ed;
    public static final int mtrl_tabs_default_indicator = 0x7f0805ee;
    public static final int navigation_empty_icon = 0x7f0805f2;
    public static final int notification_action_background = 0x7f080601;
    public static final int notification_bg = 0x7f080602;
    public static final int notification_bg_low = 0x7f080603;
    public static final int notification_bg_low_normal = 0x7f080604;
    public static final int notification_bg_low_pressed = 0x7f080605;
    public static final int notification_bg_normal = 0x7f080606;
    public static final int notification_bg_normal_pressed = 0x7f080607;
    public static final int notification_icon_background = 0x7f080608;
    public static final int notification_template_icon_bg = 0x7f080609;
    public static final int notification_template_icon_low_bg = 0x7f08060a;
    public static final int notification_tile_bg = 0x7f08060b;
    public static final int notify_panel_notification_icon_bg = 0x7f080611;
    public static final int test_level_drawable = 0x7f0806ba;
    public static final int tooltip_frame_dark = 0x7f0806c3;
    public static final int tooltip_frame_light = 0x7f0806c4;
    /**
     * Within the tt_ block the IDs are dense: from 0x7f0806c8 to 0x7f080788 every index is used in
     * name order. Entry 0x06c8 is 1736 and 0x0788 is 1928, which gives 193 names. Even so, the
     * density is a result of the current set of drawables and nothing guarantees it.
     */
    public static final int tt_ad_arrow_backward = 0x7f0806c8;
    public static final int tt_ad_arrow_backward_wrapper = 0x7f0806c9;
    public static final int tt_ad_arrow_forward = 0x7f0806ca;
    public static final int tt_ad_arrow_forward_wrapper = 0x7f0806cb;
    public static final int tt_ad_closed_background_300_250 = 0x7f0806cc;
    public static final int tt_ad_closed_background_320_50 = 0x7f0806cd;
    public static final int tt_ad_closed_logo_red = 0x7f0806ce;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0806cf;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0806d0;
    public static final int tt_ad_feedback = 0x7f0806d1;
    public static final int tt_ad_landing_loading_three_left = 0x7f0806d2;
    public static final int tt_ad_landing_loading_three_mid = 0x7f0806d3;
    public static final int tt_ad_landing_loading_three_right = 0x7f0806d4;
    public static final int tt_ad_link = 0x7f0806d5;
    public static final int tt_ad_loading_rect = 0x7f0806d6;
    public static final int tt_ad_loading_three_left = 0x7f0806d7;
    public static final int tt_ad_loading_three_mid = 0x7f0806d8;
    public static final int tt_ad_loading_three_right = 0x7f0806d9;
    public static final int tt_ad_logo = 0x7f0806da;
    public static final int tt_ad_logo_bg = 0x7f0806db;
    public static final int tt_ad_logo_new = 0x7f0806dc;
    public static final int tt_ad_logo_reward_full = 0x7f0806dd;
    public static final int tt_ad_refresh = 0x7f0806de;
    public static final int tt_ad_report_info_bg = 0x7f0806df;
    public static final int tt_ad_report_info_button_bg = 0x7f0806e0;
    public static final int tt_ad_skip_btn_bg = 0x7f0806e1;
    public static final int tt_ad_skip_btn_bg2 = 0x7f0806e2;
    public static final int tt_ad_threedots = 0x7f0806e3;
    public static final int tt_ad_xmark = 0x7f0806e4;
    public static final int tt_app_open_top_bg = 0x7f0806e5;
    public static final int tt_back_video = 0x7f0806e6;
    public static final int tt_backup_btn_1 = 0x7f0806e7;
    public static final int tt_backup_btn_2 = 0x7f0806e8;
    public static final int tt_blue_hand = 0x7f0806e9;
    public static final int tt_browser_download_selector = 0x7f0806ea;
    public static final int tt_browser_progress_style = 0x7f0806eb;
    public static final int tt_button_back = 0x7f0806ec;
    public static final int tt_button_blue_back = 0x7f0806ed;
    public static final int tt_circle_solid_mian = 0x7f0806ee;
    public static final int tt_close_btn = 0x7f0806ef;
    public static final int tt_close_move_detail = 0x7f0806f0;
    public static final int tt_close_move_details_normal = 0x7f0806f1;
    public static final int tt_close_move_details_pressed = 0x7f0806f2;
    public static final int tt_comment_tv = 0x7f0806f3;
    public static final int tt_custom_dialog_bg = 0x7f0806f4;
    public static final int tt_detail_video_btn_bg = 0x7f0806f5;
    public static final int tt_dislike_bottom_seletor = 0x7f0806f6;
    public static final int tt_dislike_cancle_bg_selector = 0x7f0806f7;
    public static final int tt_dislike_dialog_bg = 0x7f0806f8;
    public static final int tt_dislike_icon = 0x7f0806f9;
    public static final int tt_dislike_icon2 = 0x7f0806fa;
    public static final int tt_dislike_middle_seletor = 0x7f0806fb;
    public static final int tt_dislike_top_bg = 0x7f0806fc;
    public static final int tt_dislike_top_seletor = 0x7f0806fd;
    public static final int tt_download_corner_bg = 0x7f0806fe;
    public static final int tt_enlarge_video = 0x7f0806ff;
    public static final int tt_forward_video = 0x7f080700;
    public static final int tt_full_reward_loading_progress_style = 0x7f080701;
    public static final int tt_interact_circle = 0x7f080702;
    public static final int tt_interact_four_transparent_round_rect = 0x7f080703;
    public static final int tt_interact_oval = 0x7f080704;
    public static final int tt_interact_round_rect = 0x7f080705;
    public static final int tt_interact_round_rect_stroke = 0x7f080706;
    public static final int tt_item_background_material = 0x7f080707;
    public static final int tt_landingpage_loading_1_progress_style = 0x7f080708;
    public static final int tt_landingpage_loading_text_rect = 0x7f080709;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f08070a;
    public static final int tt_leftbackicon_selector = 0x7f08070b;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f08070c;
    public static final int tt_lefterbackicon_titlebar = 0x7f08070d;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f08070e;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f08070f;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080710;
    public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f080711;
    public static final int tt_mute = 0x7f080712;
    public static final int tt_mute_btn_bg = 0x7f080713;
    public static final int tt_mute_wrapper = 0x7f080714;
    public static final int tt_new_pause_video = 0x7f080715;
    public static final int tt_new_pause_video_press = 0x7f080716;
    public static final int tt_new_play_video = 0x7f080717;
    public static final int tt_normalscreen_loading = 0x7f080718;
    public static final int tt_pangle_ad_close_btn_bg = 0x7f080719;
    public static final int tt_pangle_ad_close_drawable = 0x7f08071a;
    public static final int tt_pangle_ad_mute_btn_bg = 0x7f08071b;
    public static final int tt_pangle_banner_btn_bg = 0x7f08071c;
    public static final int tt_pangle_btn_bg = 0x7f08071d;
    public static final int tt_pangle_close_icon = 0x7f08071e;
    public static final int tt_pangle_logo_white = 0x7f08071f;
    public static final int tt_pangle_star_empty_bg = 0x7f080720;
    public static final int tt_pangle_star_full_bg = 0x7f080721;
    public static final int tt_play_movebar_textpage = 0x7f080722;
    public static final int tt_playable_btn_bk = 0x7f080723;
    public static final int tt_playable_progress_style = 0x7f080724;
    public static final int tt_privacy_back_icon = 0x7f080725;
    public static final int tt_privacy_bg = 0x7f080726;
    public static final int tt_privacy_btn_bg = 0x7f080727;
    public static final int tt_privacy_progress_style = 0x7f080728;
    public static final int tt_privacy_webview_bg = 0x7f080729;
    public static final int tt_refreshing_video_textpage = 0x7f08072a;
    public static final int tt_refreshing_video_textpage_normal = 0x7f08072b;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f08072c;
    public static final int tt_reward_countdown_bg = 0x7f08072d;
    public static final int tt_reward_dislike_icon = 0x7f08072e;
    public static final int tt_reward_full_feedback = 0x7f08072f;
    public static final int tt_reward_full_mute = 0x7f080730;
    public static final int tt_reward_full_new_bar_bg = 0x7f080731;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080732;
    public static final int tt_reward_full_unmute = 0x7f080733;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f080734;
    public static final int tt_reward_video_download_btn_bg = 0x7f080735;
    public static final int tt_seek_progress = 0x7f080736;
    public static final int tt_seek_thumb = 0x7f080737;
    public static final int tt_seek_thumb_fullscreen = 0x7f080738;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f080739;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f08073a;
    public static final int tt_seek_thumb_normal = 0x7f08073b;
    public static final int tt_seek_thumb_press = 0x7f08073c;
    public static final int tt_shadow_btn_back = 0x7f08073d;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f08073e;
    public static final int tt_shadow_fullscreen_top = 0x7f08073f;
    public static final int tt_shadow_lefterback_titlebar = 0x7f080740;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080741;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080742;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080743;
    public static final int tt_shrink_fullscreen = 0x7f080744;
    public static final int tt_shrink_video = 0x7f080745;
    public static final int tt_skip_btn = 0x7f080746;
    public static final int tt_skip_btn_wrapper = 0x7f080747;
    public static final int tt_slide_up_1 = 0x7f080748;
    /**
     * The sort is by string, not by number, so "tt_slide_up_10" falls between "_1" and "_2". Here
     * _1 is 0x7f080748, _10 is 0x7f080749 and _2 is 0x7f08074f. To play frames 1 to 15 in order,
     * list the fields explicitly. Sorting by ID or adding to the ID of _1 gives 1, 10, 11, 12, 13,
     * 14, 15, 2, and so on.
     */
    public static final int tt_slide_up_10 = 0x7f080749;
    public static final int tt_slide_up_11 = 0x7f08074a;
    public static final int tt_slide_up_12 = 0x7f08074b;
    public static final int tt_slide_up_13 = 0x7f08074c;
    public static final int tt_slide_up_14 = 0x7f08074d;
    public static final int tt_slide_up_15 = 0x7f08074e;
    public static final int tt_slide_up_2 = 0x7f08074f;
    public static final int tt_slide_up_3 = 0x7f080750;
    public static final int tt_slide_up_4 = 0x7f080751;
    public static final int tt_slide_up_5 = 0x7f080752;
    public static final int tt_slide_up_6 = 0x7f080753;
    public static final int tt_slide_up_7 = 0x7f080754;
    public static final int tt_slide_up_8 = 0x7f080755;
    public static final int tt_slide_up_9 = 0x7f080756;
    public static final int tt_splash_brush_bg = 0x7f080757;
    public static final int tt_splash_hand = 0x7f080758;
    public static final int tt_splash_hand2 = 0x7f080759;
    public static final int tt_splash_hand3 = 0x7f08075a;
    public static final int tt_splash_mute = 0x7f08075b;
    public static final int tt_splash_rock = 0x7f08075c;
    public static final int tt_splash_shake_hand = 0x7f08075d;
    public static final int tt_splash_slide_right_bg = 0x7f08075e;
    public static final int tt_splash_slide_right_circle = 0x7f08075f;
    /**
     * This name has only frame 10. It is a separate name from tt_slide_up_10 and has its own
     * index, 0x7f080760. Reading one in place of the other compiles without error, because both
     * are plain ints.
     */
    public static final int tt_splash_slide_up_10 = 0x7f080760;
    public static final int tt_splash_slide_up_arrow = 0x7f080761;
    public static final int tt_splash_slide_up_bg = 0x7f080762;
    public static final int tt_splash_slide_up_circle = 0x7f080763;
    public static final int tt_splash_slide_up_finger = 0x7f080764;
    public static final int tt_splash_twist = 0x7f080765;
    public static final int tt_splash_unlock_btn_bg = 0x7f080766;
    public static final int tt_splash_unlock_icon_empty = 0x7f080767;
    public static final int tt_splash_unlock_image_arrow = 0x7f080768;
    public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f080769;
    public static final int tt_splash_unlock_image_go = 0x7f08076a;
    public static final int tt_splash_unmute = 0x7f08076b;
    public static final int tt_star = 0x7f08076c;
    public static final int tt_star_thick = 0x7f08076d;
    public static final int tt_stop_movebar_textpage = 0x7f08076e;
    public static final int tt_suggestion_logo = 0x7f08076f;
    public static final int tt_titlebar_close = 0x7f080770;
    public static final int tt_titlebar_close_drawable = 0x7f080771;
    public static final int tt_titlebar_close_for_dark = 0x7f080772;
    public static final int tt_titlebar_close_press = 0x7f080773;
    public static final int tt_titlebar_close_press_for_dark = 0x7f080774;
    public static final int tt_titlebar_close_seletor = 0x7f080775;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f080776;
    public static final int tt_unmute = 0x7f080777;
    public static final int tt_unmute_wrapper = 0x7f080778;
    public static final int tt_up_slide = 0x7f080779;
    public static final int tt_user = 0x7f08077a;
    public static final int tt_user_info = 0x7f08077b;
    public static final int tt_video_black_desc_gradient = 0x7f08077c;
    public static final int tt_video_close = 0x7f08077d;
    public static final int tt_video_close_drawable = 0x7f08077e;
    public static final int tt_video_loading_progress_bar = 0x7f08077f;
    public static final int tt_video_progress = 0x7f080780;
    public static final int tt_video_progress_drawable = 0x7f080781;
    public static final int tt_white_hand = 0x7f080782;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f080783;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080784;
    public static final int tt_white_righterbackicon_titlebar = 0x7f080785;
    public static final int tt_white_slide_up = 0x7f080786;
    public static final int tt_wriggle_union = 0x7f080787;
    public static final int tt_wriggle_union_white = 0x7f080788;
}
}
