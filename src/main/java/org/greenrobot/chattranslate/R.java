package org.greenrobot.chattranslate;

public final class R {
/**
 * Drawable resource IDs. Each value packs three parts: the top byte 0x7f is the package, the next
 * byte 0x08 is the resource type, and the low 16 bits are the entry index. For example, 0x7f080072
 * is package 0x7f, type 0x08, entry 0x0072 = 114. Android lookups need these exact ints. A wrong
 * value points at another drawable or at nothing, and that shows up only at run time as
 * Resources.NotFoundException, not at compile time.
 */
public static final class drawable {

	/**
	 * In this class the values rise with the field names in alphabetical order, but the entry
	 * indices have gaps. Code must never derive one ID from another by adding an offset.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080072;

	public static final int abc_action_bar_item_background_material = 0x7f080073;

	public static final int abc_btn_borderless_material = 0x7f080074;

	public static final int abc_btn_check_material = 0x7f080075;

	public static final int abc_btn_check_material_anim = 0x7f080076;

	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080077;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080078;

	public static final int abc_btn_colored_material = 0x7f080079;

	public static final int abc_btn_default_mtrl_shape = 0x7f08007a;

	public static final int abc_btn_radio_material = 0x7f08007b;

	public static final int abc_btn_radio_material_anim = 0x7f08007c;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08007d;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08007e;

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

	/**
	 * The next field, avd_hide_password, is 0x7f0800ec, a jump of 0x2c = 44 entries past
	 * 0x7f0800c0. This gap shows that neighbouring names do not imply neighbouring IDs.
	 */
	public static final int abc_vector_test = 0x7f0800c0;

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

	/**
	 * Fields with an initializer are constant variables. Any class that reads one copies the
	 * number into its own class file when it is compiled. If a value here changes, those users
	 * keep the old number until they are rebuilt.
	 */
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

	public static final int mn_cht_bar_type_message_result = 0x7f080359;

	public static final int mn_cht_bg_all = 0x7f08035a;

	public static final int mn_cht_bg_btn_gray = 0x7f08035b;

	public static final int mn_cht_bg_gray_top_radius = 0x7f08035c;

	public static final int mn_cht_bg_messages_notif_result = 0x7f08035d;

	public static final int mn_cht_bg_popup_result = 0x7f08035e;

	public static final int mn_cht_bg_popup_translating_result = 0x7f08035f;

	public static final int mn_cht_bg_profile_image = 0x7f080360;

	public static final int mn_cht_bg_spinner = 0x7f080361;

	public static final int mn_cht_bg_top_result = 0x7f080362;

	public static final int mn_cht_box_message_come_result = 0x7f080363;

	public static final int mn_cht_box_message_come_selected_result = 0x7f080364;

	public static final int mn_cht_box_message_send_result = 0x7f080365;

	public static final int mn_cht_box_status_result = 0x7f080366;

	public static final int mn_cht_btn_cta = 0x7f080367;

	public static final int mn_cht_btn_cta_popup_result = 0x7f080368;

	public static final int mn_cht_btn_cta_result = 0x7f080369;

	public static final int mn_cht_btn_delete_result = 0x7f08036a;

	public static final int mn_cht_btn_platform_selected_result = 0x7f08036b;

	public static final int mn_cht_btn_platform_unselected_result = 0x7f08036c;

	public static final int mn_cht_checkbox_unselected_result = 0x7f08036d;

	public static final int mn_cht_circle_profile_default_result = 0x7f08036e;

	public static final int mn_cht_ic_arrow_back_result = 0x7f08036f;

	public static final int mn_cht_ic_arrow_dropdown_result = 0x7f080370;

	/**
	 * This is a blank final, so its value comes from the static block below, and Java requires
	 * exactly one assignment there. It is not a constant expression, so it cannot be a switch case
	 * label or an annotation element value. Callers must use if/else chains instead. Each read
	 * happens at run time and, on the first access, initializes R$drawable.
	 */
	public static final int mn_cht_ic_discord_mini_result;

	/**
	 * In each mini/full pair the mini entry is one lower than its partner. For example,
	 * discord_mini is 0x7f080371 and discord is 0x7f080372. Both fill the gap between
	 * arrow_dropdown at 0x7f080370 and hold_down at 0x7f080373.
	 */
	public static final int mn_cht_ic_discord_result;

	public static final int mn_cht_ic_hold_down_result = 0x7f080373;

	public static final int mn_cht_ic_imo_mini_result;

	public static final int mn_cht_ic_imo_result;

	public static final int mn_cht_ic_instagram_mini_result;

	public static final int mn_cht_ic_instagram_result;

	public static final int mn_cht_ic_kakao_talk_mini_result;

	public static final int mn_cht_ic_kakao_talk_result;

	public static final int mn_cht_ic_line_mini_result;

	public static final int mn_cht_ic_line_result;

	public static final int mn_cht_ic_messenger_mini_result;

	public static final int mn_cht_ic_messenger_result;

	public static final int mn_cht_ic_send_result = 0x7f08037e;

	public static final int mn_cht_ic_settings_result = 0x7f08037f;

	public static final int mn_cht_ic_signal_mini_result;

	public static final int mn_cht_ic_signal_result;

	public static final int mn_cht_ic_skype_mini_result;

	public static final int mn_cht_ic_skype_result;

	public static final int mn_cht_ic_snapchat_mini_result;

	public static final int mn_cht_ic_snapchat_result;

	/**
	 * This field is a constant (0x7f080386), but the two tg fields after it (0x7f080387 and
	 * 0x7f080388) are set in the static block. Only this one can appear in a switch label or be
	 * inlined by callers.
	 */
	public static final int mn_cht_ic_tg = 0x7f080386;

	public static final int mn_cht_ic_tg_mini_result;

	public static final int mn_cht_ic_tg_result;

	public static final int mn_cht_ic_translate_message_result = 0x7f080389;

	public static final int mn_cht_ic_translate_result = 0x7f08038a;

	public static final int mn_cht_ic_translating_result = 0x7f08038b;

	public static final int mn_cht_ic_viber_mini_result;

	public static final int mn_cht_ic_viber_result;

	public static final int mn_cht_ic_vk_mini_result;

	public static final int mn_cht_ic_vk_result;

	public static final int mn_cht_ic_wechat_mini_result;

	public static final int mn_cht_ic_wechat_result;

	/**
	 * Unlike the other mini/full pairs, this pair has fixed constant values. It keeps the same
	 * one-apart layout: 0x7f080392 for mini and 0x7f080393 for the full icon.
	 */
	public static final int mn_cht_ic_wp_mini_result = 0x7f080392;

	public static final int mn_cht_ic_wp_result = 0x7f080393;

	public static final int mn_cht_icon_telegram = 0x7f080394;

	public static final int mn_cht_img_no_message_result = 0x7f080395;

	/**
	 * Both tutor fields are blank finals. They take 0x7f080396 and 0x7f080397, between
	 * img_no_message at 0x7f080395 and input at 0x7f080398.
	 */
	public static final int mn_cht_img_tutor1_result;

	public static final int mn_cht_img_tutor2_result;

	public static final int mn_cht_input_result = 0x7f080398;

	public static final int mn_cht_line_row_apps_result = 0x7f080399;

	public static final int mn_cht_selector_bg_sender_message = 0x7f08039a;

	public static final int mn_cht_selector_btn_default = 0x7f08039b;

	public static final int mn_cht_selector_item_tab_app = 0x7f08039c;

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

	public static final int qw_cmn_adchoices = 0x7f080667;

	public static final int qw_cmn_btn_download_banner = 0x7f080668;

	public static final int qw_cmn_btn_download_native = 0x7f080669;

	public static final int test_level_drawable = 0x7f0806ba;

	public static final int tooltip_frame_dark = 0x7f0806c3;

	public static final int tooltip_frame_light = 0x7f0806c4;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Every blank final declared above must be assigned exactly once in this block. Dropping
		// or repeating a line is a compile error. Each value fills a hole in the constant sequence
		// above, so it must stay distinct from every other ID in the class, or two names would
		// resolve to the same drawable.
		mn_cht_ic_discord_mini_result = 0x7f080371;
		mn_cht_ic_discord_result = 0x7f080372;
		mn_cht_ic_imo_mini_result = 0x7f080374;
		mn_cht_ic_imo_result = 0x7f080375;
		mn_cht_ic_instagram_mini_result = 0x7f080376;
		mn_cht_ic_instagram_result = 0x7f080377;
		mn_cht_ic_kakao_talk_mini_result = 0x7f080378;
		mn_cht_ic_kakao_talk_result = 0x7f080379;
		mn_cht_ic_line_mini_result = 0x7f08037a;
		mn_cht_ic_line_result = 0x7f08037b;
		mn_cht_ic_messenger_mini_result = 0x7f08037c;
		mn_cht_ic_messenger_result = 0x7f08037d;
		// The signal pair starts at 0x7f080380, one past settings at 0x7f08037f, which is a
		// constant. Constants and block-assigned values interleave within a single run of entries.
		mn_cht_ic_signal_mini_result = 0x7f080380;
		mn_cht_ic_signal_result = 0x7f080381;
		mn_cht_ic_skype_mini_result = 0x7f080382;
		mn_cht_ic_skype_result = 0x7f080383;
		mn_cht_ic_snapchat_mini_result = 0x7f080384;
		mn_cht_ic_snapchat_result = 0x7f080385;
		mn_cht_ic_tg_mini_result = 0x7f080387;
		mn_cht_ic_tg_result = 0x7f080388;
		// The viber pair at 0x7f08038c and 0x7f08038d follows translating at 0x7f08038b. The vk
		// and wechat pairs continue the run up to 0x7f080391, just before wp_mini at 0x7f080392.
		mn_cht_ic_viber_mini_result = 0x7f08038c;
		mn_cht_ic_viber_result = 0x7f08038d;
		mn_cht_ic_vk_mini_result = 0x7f08038e;
		mn_cht_ic_vk_result = 0x7f08038f;
		mn_cht_ic_wechat_mini_result = 0x7f080390;
		mn_cht_ic_wechat_result = 0x7f080391;
		mn_cht_img_tutor1_result = 0x7f080396;
		mn_cht_img_tutor2_result = 0x7f080397;
	}

}

/**
 * Font resource IDs use type byte 0x09 in the same package/type/entry layout. Entry 0x18 is unused
 * here, so notosans_regular (0x7f090017) and poppins_black (0x7f090019) are two apart.
 */
public static final class font {

	public static final int notosans_bold = 0x7f090014;

	public static final int notosans_light = 0x7f090015;

	public static final int notosans_medium = 0x7f090016;

	public static final int notosans_regular = 0x7f090017;

	public static final int poppins_black = 0x7f090019;

	public static final int poppins_bold = 0x7f09001a;

	public static final int poppins_extra_bold = 0x7f09001b;

	public static final int poppins_extra_light = 0x7f09001c;

	public static final int poppins_light = 0x7f09001d;

	public static final int poppins_light_italic = 0x7f09001e;

	public static final int poppins_medium = 0x7f09001f;

	public static final int poppins_medium_italic = 0x7f090020;

	public static final int poppins_regular = 0x7f090021;

	public static final int poppins_semibold = 0x7f090022;

	public static final int poppins_thin = 0x7f090023;

}

/**
 * Constant int names for view ids, navigation destinations and actions, and named attribute
 * values. Each value is an Android resource id of the form 0xPPTTEEEE: package byte, type byte,
 * then a 16-bit entry index. For example, 2131361793 is 0x7F0A0001, which gives package 0x7f, type
 * 0x0a and entry 1. Every field is a static final int with a constant initializer, so Java copies
 * the number into each class that reads it at compile time. If a value changes here, any class not
 * recompiled with it keeps using the old number.
 */
public static final class id {
    /**
     * Fields are sorted by name in plain character order, so upper-case names come before
     * lower-case ones. The values rise in that same order, from BOTTOM_END at 2131361793 up to
     * x_right at 2131363089. No value appears twice, so a lookup by number resolves to exactly one
     * name.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361799;
    public static final int SHOW_ALL = 2131361802;
    public static final int SHOW_PATH = 2131361803;
    public static final int SHOW_PROGRESS = 2131361804;
    public static final int TOP_END = 2131361806;
    public static final int TOP_START = 2131361807;
    /**
     * Neighbouring values are not always consecutive. TOP_START is 2131361807 and the next one,
     * accelerate, is 2131361825. Never derive one id from another by adding an offset; always read
     * the named field.
     */
    public static final int accelerate = 2131361825;
    public static final int accessibility_action_clickable_span = 2131361826;
    /**
     * These 32 names are sorted as strings, so _10 to _19 fall between _1 and _2, and the values
     * follow that order rather than the numeric suffix. Thus _1 is 2131361828, _10 is 2131361829
     * and _2 is 2131361839. Code that needs the id for suffix n (0 to 31) has to map n through a
     * table of these fields. Computing accessibility_custom_action_0 plus n gives the wrong id for
     * every n above 1.
     */
    public static final int accessibility_custom_action_0 = 2131361827;
    public static final int accessibility_custom_action_1 = 2131361828;
    public static final int accessibility_custom_action_10 = 2131361829;
    public static final int accessibility_custom_action_11 = 2131361830;
    public static final int accessibility_custom_action_12 = 2131361831;
    public static final int accessibility_custom_action_13 = 2131361832;
    public static final int accessibility_custom_action_14 = 2131361833;
    public static final int accessibility_custom_action_15 = 2131361834;
    public static final int accessibility_custom_action_16 = 2131361835;
    public static final int accessibility_custom_action_17 = 2131361836;
    public static final int accessibility_custom_action_18 = 2131361837;
    public static final int accessibility_custom_action_19 = 2131361838;
    public static final int accessibility_custom_action_2 = 2131361839;
    public static final int accessibility_custom_action_20 = 2131361840;
    public static final int accessibility_custom_action_21 = 2131361841;
    public static final int accessibility_custom_action_22 = 2131361842;
    public static final int accessibility_custom_action_23 = 2131361843;
    public static final int accessibility_custom_action_24 = 2131361844;
    public static final int accessibility_custom_action_25 = 2131361845;
    public static final int accessibility_custom_action_26 = 2131361846;
    public static final int accessibility_custom_action_27 = 2131361847;
    public static final int accessibility_custom_action_28 = 2131361848;
    public static final int accessibility_custom_action_29 = 2131361849;
    public static final int accessibility_custom_action_3 = 2131361850;
    public static final int accessibility_custom_action_30 = 2131361851;
    public static final int accessibility_custom_action_31 = 2131361852;
    public static final int accessibility_custom_action_4 = 2131361853;
    public static final int accessibility_custom_action_5 = 2131361854;
    public static final int accessibility_custom_action_6 = 2131361855;
    public static final int accessibility_custom_action_7 = 2131361856;
    public static final int accessibility_custom_action_8 = 2131361857;
    public static final int accessibility_custom_action_9 = 2131361858;
    public static final int actionDown = 2131361860;
    public static final int actionDownUp = 2131361861;
    public static final int actionUp = 2131361862;
    public static final int action_bar = 2131361863;
    public static final int action_bar_activity_content = 2131361864;
    public static final int action_bar_container = 2131361865;
    public static final int action_bar_root = 2131361866;
    public static final int action_bar_spinner = 2131361867;
    public static final int action_bar_subtitle = 2131361868;
    public static final int action_bar_title = 2131361869;
    public static final int action_container = 2131361870;
    public static final int action_context_bar = 2131361871;
    public static final int action_divider = 2131361872;
    public static final int action_image = 2131361873;
    public static final int action_menu_divider = 2131361874;
    public static final int action_menu_presenter = 2131361875;
    public static final int action_mode_bar = 2131361877;
    public static final int action_mode_bar_stub = 2131361878;
    public static final int action_mode_close_button = 2131361879;
    /**
     * Action names follow action_<source>_to_<destination>. Both ends of each action also exist as
     * ids here: navInboxFragment, appSelectionFragment, navSenderMessage, navTutorialFragment and
     * navTutorialAppSelectionFragment. Renaming a destination therefore leaves any action that
     * still names it pointing at the old spelling.
     */
    public static final int action_navInboxFragment_to_appSelectionFragment = 2131361880;
    public static final int action_navInboxFragment_to_navSenderMessage = 2131361881;
    public static final int action_navTutorialFragment_to_navTutorialAppSelectionFragment = 2131361882;
    public static final int action_text = 2131361887;
    public static final int actions = 2131361888;
    public static final int activity_chooser_view_content = 2131361889;
    public static final int adContainer = 2131361891;
    public static final int ad_attribution = 2131361893;
    public static final int ad_bg_layout = 2131361895;
    public static final int ad_body = 2131361896;
    public static final int ad_call_to_action = 2131361897;
    public static final int ad_headline = 2131361902;
    public static final int add = 2131361913;
    public static final int adjust_height = 2131361917;
    public static final int adjust_width = 2131361918;
    public static final int alertTitle = 2131361924;
    public static final int aligned = 2131361925;
    public static final int allStates = 2131361927;
    public static final int animateToEnd = 2131361947;
    public static final int animateToStart = 2131361948;
    public static final int antiClockwise = 2131361951;
    public static final int anticipate = 2131361952;
    /**
     * This destination id is the target of action_navInboxFragment_to_appSelectionFragment. Unlike
     * the other destinations it has no nav prefix, so a search for "nav" alone will miss it.
     */
    public static final int appSelectionFragment = 2131361959;
    public static final int arc = 2131361968;
    public static final int asConfigured = 2131361969;
    public static final int async = 2131361970;
    public static final int auto = 2131361972;
    public static final int autoComplete = 2131361973;
    public static final int autoCompleteToEnd = 2131361974;
    public static final int autoCompleteToStart = 2131361975;
    public static final int automatic = 2131361976;
    public static final int barrier = 2131361986;
    public static final int baseline = 2131361987;
    public static final int bestChoice = 2131361990;
    public static final int blocking = 2131361993;
    public static final int bottom = 2131361998;
    public static final int bottom_banner = 2131362002;
    public static final int bounce = 2131362004;
    public static final int btnAppSelectionNext = 2131362015;
    public static final int btnConfirmationNegative = 2131362018;
    public static final int btnConfirmationPositive = 2131362019;
    public static final int btnSelectLanguageDone = 2131362026;
    public static final int btnSenderMessageBack = 2131362027;
    public static final int btnSenderMessageSelectLanguages = 2131362028;
    public static final int btnSenderMessageSend = 2131362029;
    public static final int btnSenderMessageTranslate = 2131362030;
    public static final int btnTutorialNext = 2131362032;
    public static final int buttonPanel = 2131362063;
    public static final int callMeasure = 2131362072;
    public static final int cancel_button = 2131362077;
    public static final int carryVelocity = 2131362081;
    public static final int cbxItemAppList = 2131362086;
    public static final int cbxTutorialNotShow = 2131362087;
    public static final int center = 2131362088;
    public static final int centerCrop = 2131362089;
    public static final int centerInside = 2131362090;
    public static final int chain = 2131362093;
    public static final int chain2 = 2131362094;
    public static final int checkbox = 2131362097;
    public static final int checked = 2131362098;
    public static final int chronometer = 2131362099;
    public static final int circle_center = 2131362100;
    public static final int clInboxMessageTopContainer = 2131362101;
    public static final int clInboxProfileImageContainer = 2131362102;
    public static final int clItemMessageSenderTopWrapper = 2131362103;
    public static final int clItemMessageSenderWrapper = 2131362104;
    public static final int clear_text = 2131362107;
    public static final int clockwise = 2131362110;
    public static final int closest = 2131362115;
    public static final int compress = 2131362126;
    public static final int confirm_button = 2131362127;
    public static final int constraint = 2131362131;
    public static final int container = 2131362146;
    public static final int content = 2131362147;
    public static final int contentPanel = 2131362148;
    public static final int contiguous = 2131362150;
    public static final int continuousVelocity = 2131362151;
    public static final int coordinator = 2131362152;
    public static final int cos = 2131362153;
    public static final int counterclockwise = 2131362154;
    public static final int cradle = 2131362155;
    public static final int currentState = 2131362156;
    public static final int custom = 2131362158;
    public static final int customPanel = 2131362159;
    public static final int cut = 2131362160;
    public static final int dark = 2131362161;
    public static final int dataBinding = 2131362162;
    public static final int date_picker_actions = 2131362164;
    public static final int decelerate = 2131362165;
    public static final int decelerateAndComplete = 2131362166;
    public static final int decor_content_parent = 2131362169;
    public static final int default_activity_button = 2131362170;
    public static final int deltaRelative = 2131362171;
    public static final int design_bottom_sheet = 2131362176;
    public static final int design_menu_item_action_area = 2131362177;
    public static final int design_menu_item_action_area_stub = 2131362178;
    public static final int design_menu_item_text = 2131362179;
    public static final int design_navigation_view = 2131362180;
    public static final int dialog_button = 2131362182;
    public static final int disjoint = 2131362189;
    public static final int dragAnticlockwise = 2131362195;
    public static final int dragClockwise = 2131362196;
    public static final int dragDown = 2131362197;
    public static final int dragEnd = 2131362198;
    public static final int dragLeft = 2131362199;
    public static final int dragRight = 2131362200;
    public static final int dragStart = 2131362201;
    public static final int dragUp = 2131362202;
    public static final int dropdown_menu = 2131362204;
    public static final int easeIn = 2131362205;
    public static final int easeInOut = 2131362206;
    public static final int easeOut = 2131362207;
    public static final int east = 2131362208;
    public static final int edge = 2131362210;
    public static final int edit_query = 2131362211;
    public static final int elastic = 2131362215;
    public static final int embed = 2131362217;
    public static final int end = 2131362219;
    public static final int endToStart = 2131362220;
    public static final int etSenderMessageNewMessage = 2131362227;
    public static final int expand_activities_button = 2131362230;
    public static final int expanded_menu = 2131362231;
    public static final int fade = 2131362237;
    public static final int fill = 2131362249;
    public static final int filled = 2131362255;
    public static final int fitCenter = 2131362257;
    public static final int fitEnd = 2131362258;
    public static final int fitStart = 2131362259;
    public static final int fitXY = 2131362261;
    public static final int fixed = 2131362263;
    public static final int flTranslateProcessLoading = 2131362265;
    public static final int flip = 2131362267;
    public static final int floating = 2131362268;
    public static final int forever = 2131362270;
    public static final int fragment_container_view_tag = 2131362272;
    public static final int frost = 2131362275;
    public static final int fullscreen_header = 2131362276;
    public static final int ghost_view = 2131362278;
    public static final int ghost_view_holder = 2131362279;
    /**
     * Like the tag_ ids further down, this is a plain resource id. Any id of this kind can act as
     * a key for View.setTag(int, Object), because its top byte is 0x7f.
     */
    public static final int glide_custom_view_target_tag = 2131362286;
    public static final int gone = 2131362287;
    public static final int group_divider = 2131362297;
    public static final int hardware = 2131362308;
    public static final int header_title = 2131362311;
    public static final int home = 2131362315;
    public static final int honorRequest = 2131362318;
    public static final int horizontal_only = 2131362320;
    public static final int icon = 2131362323;
    public static final int icon_group = 2131362324;
    public static final int icon_only = 2131362325;
    public static final int ignore = 2131362328;
    public static final int ignoreRequest = 2131362329;
    public static final int image = 2131362330;
    public static final int immediateStop = 2131362354;
    public static final int included = 2131362355;
    public static final int indeterminate = 2131362356;
    public static final int info = 2131362359;
    public static final int invisible = 2131362367;
    public static final int inward = 2131362368;
    public static final int italic = 2131362375;
    public static final int item_touch_helper_previous_elevation = 2131362377;
    public static final int ivAppTabIcon = 2131362378;
    public static final int ivDeleteAllSenderMessages = 2131362379;
    public static final int ivHomeBack = 2131362380;
    public static final int ivHomeSettings = 2131362381;
    public static final int ivInboxItemAppIcon = 2131362387;
    public static final int ivInboxItemSenderProfile = 2131362388;
    public static final int ivItemAppListAppIcon = 2131362389;
    public static final int ivTutorialContent = 2131362391;
    public static final int jumpToEnd = 2131362424;
    public static final int jumpToStart = 2131362425;
    public static final int labeled = 2131362427;
    public static final int layout = 2131362429;
    public static final int left = 2131362436;
    public static final int leftToRight = 2131362437;
    public static final int legacy = 2131362439;
    public static final int light = 2131362450;
    public static final int line1 = 2131362451;
    public static final int line3 = 2131362452;
    public static final int linear = 2131362453;
    public static final int listMode = 2131362457;
    public static final int list_item = 2131362459;
    public static final int llInboxMessageListContainer = 2131362461;
    public static final int llInboxMessageTopContainer = 2131362462;
    public static final int lottie_layer_name = 2131362471;
    public static final int m3_side_sheet = 2131362473;
    public static final int marquee = 2131362476;
    public static final int masked = 2131362477;
    public static final int match_constraint = 2131362478;
    public static final int match_parent = 2131362480;
    public static final int material_clock_display = 2131362482;
    public static final int material_clock_display_and_toggle = 2131362483;
    public static final int material_clock_face = 2131362484;
    public static final int material_clock_hand = 2131362485;
    public static final int material_clock_level = 2131362486;
    public static final int material_clock_period_am_button = 2131362487;
    public static final int material_clock_period_pm_button = 2131362488;
    public static final int material_clock_period_toggle = 2131362489;
    public static final int material_hour_text_input = 2131362490;
    public static final int material_hour_tv = 2131362491;
    public static final int material_label = 2131362492;
    public static final int material_minute_text_input = 2131362493;
    public static final int material_minute_tv = 2131362494;
    public static final int material_textinput_timepicker = 2131362495;
    public static final int material_timepicker_cancel_button = 2131362496;
    public static final int material_timepicker_container = 2131362497;
    public static final int material_timepicker_mode_button = 2131362498;
    public static final int material_timepicker_ok_button = 2131362499;
    public static final int material_timepicker_view = 2131362500;
    public static final int material_value_index = 2131362501;
    public static final int matrix = 2131362502;
    public static final int mcvAppItemContainer = 2131362503;
    public static final int message = 2131362531;
    public static final int middle = 2131362532;
    public static final int mini = 2131362533;
    public static final int mn_cht_navigation_main = 2131362534;
    public static final int month_grid = 2131362537;
    public static final int month_navigation_bar = 2131362538;
    public static final int month_navigation_fragment_toggle = 2131362539;
    public static final int month_navigation_next = 2131362540;
    public static final int month_navigation_previous = 2131362541;
    public static final int month_title = 2131362542;
    public static final int motion_base = 2131362543;
    public static final int mtrl_anchor_parent = 2131362544;
    public static final int mtrl_calendar_day_selector_frame = 2131362545;
    public static final int mtrl_calendar_days_of_week = 2131362546;
    public static final int mtrl_calendar_frame = 2131362547;
    public static final int mtrl_calendar_main_pane = 2131362548;
    public static final int mtrl_calendar_months = 2131362549;
    public static final int mtrl_calendar_selection_frame = 2131362550;
    public static final int mtrl_calendar_text_input_frame = 2131362551;
    public static final int mtrl_calendar_year_selector_frame = 2131362552;
    public static final int mtrl_card_checked_layer_id = 2131362553;
    public static final int mtrl_child_content_container = 2131362554;
    public static final int mtrl_internal_children_alpha_tag = 2131362555;
    public static final int mtrl_motion_snapshot_view = 2131362556;
    public static final int mtrl_picker_fullscreen = 2131362557;
    public static final int mtrl_picker_header = 2131362558;
    public static final int mtrl_picker_header_selection_text = 2131362559;
    public static final int mtrl_picker_header_title_and_selection = 2131362560;
    public static final int mtrl_picker_header_toggle = 2131362561;
    public static final int mtrl_picker_text_input_date = 2131362562;
    public static final int mtrl_picker_text_input_range_end = 2131362563;
    public static final int mtrl_picker_text_input_range_start = 2131362564;
    public static final int mtrl_picker_title_text = 2131362565;
    public static final int mtrl_view_tag_bottom_padding = 2131362566;
    public static final int multiply = 2131362567;
    /**
     * Destination ids for the screens joined by the action_ ids above.
     * navTutorialAppSelectionFragment and appSelectionFragment are separate ids with separate
     * values, 2131362578 and 2131361959, so an action aimed at one never reaches the other.
     */
    public static final int navInboxFragment = 2131362576;
    public static final int navSenderMessage = 2131362577;
    public static final int navTutorialAppSelectionFragment = 2131362578;
    public static final int navTutorialFragment = 2131362579;
    public static final int nav_controller_view_tag = 2131362580;
    public static final int nav_host_fragment_container = 2131362583;
    public static final int nav_host_fragment_content_chat = 2131362584;
    public static final int nav_host_fragment_tutorial = 2131362588;
    public static final int navigation_bar_item_active_indicator_view = 2131362592;
    public static final int navigation_bar_item_icon_container = 2131362593;
    public static final int navigation_bar_item_icon_view = 2131362594;
    public static final int navigation_bar_item_labels_group = 2131362595;
    public static final int navigation_bar_item_large_label_view = 2131362596;
    public static final int navigation_bar_item_small_label_view = 2131362597;
    public static final int navigation_header_container = 2131362598;
    public static final int neverCompleteToEnd = 2131362609;
    public static final int neverCompleteToStart = 2131362610;
    public static final int noState = 2131362619;
    public static final int none = 2131362620;
    public static final int normal = 2131362621;
    public static final int north = 2131362622;
    public static final int notification_background = 2131362625;
    public static final int notification_main_column = 2131362626;
    public static final int notification_main_column_container = 2131362627;
    public static final int off = 2131362629;
    public static final int on = 2131362632;
    public static final int onAttachStateChangeListener = 2131362633;
    public static final int onDateChanged = 2131362634;
    public static final int outline = 2131362638;
    public static final int outward = 2131362640;
    public static final int overshoot = 2131362641;
    public static final int packed = 2131362645;
    public static final int parallax = 2131362646;
    public static final int parent = 2131362647;
    public static final int parentPanel = 2131362648;
    public static final int parentRelative = 2131362649;
    public static final int parent_matrix = 2131362650;
    public static final int password_toggle = 2131362665;
    public static final int path = 2131362666;
    public static final int pathRelative = 2131362667;
    public static final int percent = 2131362669;
    public static final int pin = 2131362673;
    public static final int position = 2131362689;
    public static final int postLayout = 2131362690;
    public static final int pressed = 2131362691;
    public static final int progress_circular = 2131362703;
    public static final int progress_horizontal = 2131362704;
    /**
     * The name is kept as it stands. The value 2131362708 is an ordinary id of type 0x0a like its
     * neighbours, so it can also serve as a View.setTag key.
     */
    public static final int qw_cmn_last_click_timestamp = 2131362708;
    public static final int radio = 2131362709;
    public static final int rcvAppList = 2131362712;
    public static final int rectangles = 2131362713;
    public static final int restart = 2131362718;
    public static final int reverse = 2131362719;
    public static final int reverseSawtooth = 2131362720;
    public static final int right = 2131362722;
    public static final int rightToLeft = 2131362723;
    public static final int right_icon = 2131362724;
    public static final int right_side = 2131362725;
    public static final int rounded = 2131362726;
    public static final int row_index_key = 2131362728;
    public static final int rvInboxMessageList = 2131362730;
    public static final int rvSenderMessageList = 2131362731;
    public static final int save_non_transition_alpha = 2131362742;
    public static final int save_overlay_view = 2131362743;
    public static final int sawtooth = 2131362744;
    public static final int scale = 2131362745;
    public static final int screen = 2131362747;
    public static final int scrollIndicatorDown = 2131362749;
    public static final int scrollIndicatorUp = 2131362750;
    public static final int scrollView = 2131362751;
    public static final int scrollable = 2131362754;
    public static final int search_badge = 2131362762;
    public static final int search_bar = 2131362763;
    public static final int search_bar_text_view = 2131362764;
    public static final int search_button = 2131362765;
    public static final int search_close_btn = 2131362766;
    public static final int search_edit_frame = 2131362767;
    public static final int search_go_btn = 2131362768;
    public static final int search_mag_icon = 2131362769;
    public static final int search_plate = 2131362770;
    public static final int search_src_text = 2131362772;
    public static final int search_view_background = 2131362773;
    public static final int search_view_clear_button = 2131362774;
    public static final int search_view_content_container = 2131362775;
    public static final int search_view_divider = 2131362776;
    public static final int search_view_dummy_toolbar = 2131362777;
    public static final int search_view_edit_text = 2131362778;
    public static final int search_view_header_container = 2131362779;
    public static final int search_view_root = 2131362780;
    public static final int search_view_scrim = 2131362781;
    public static final int search_view_search_prefix = 2131362782;
    public static final int search_view_status_bar_spacer = 2131362783;
    public static final int search_view_toolbar = 2131362784;
    public static final int search_view_toolbar_container = 2131362785;
    public static final int search_voice_btn = 2131362786;
    public static final int select_dialog_listview = 2131362788;
    public static final int selected = 2131362789;
    public static final int selection_type = 2131362792;
    public static final int sharedValueSet = 2131362800;
    public static final int sharedValueUnset = 2131362801;
    public static final int shortcut = 2131362802;
    public static final int sin = 2131362815;
    public static final int skipped = 2131362817;
    public static final int slide = 2131362818;
    public static final int sliding_pane_detail_container = 2131362819;
    public static final int sliding_pane_layout = 2131362820;
    public static final int snackbar_action = 2131362821;
    public static final int snackbar_text = 2131362822;
    public static final int software = 2131362825;
    public static final int south = 2131362826;
    public static final int spSourceLanguage = 2131362827;
    public static final int spTargetLanguage = 2131362828;
    public static final int spacer = 2131362830;
    public static final int special_effects_controller_view_tag = 2131362831;
    public static final int spline = 2131362838;
    public static final int split_action_bar = 2131362839;
    public static final int spread = 2131362841;
    public static final int spread_inside = 2131362842;
    public static final int spring = 2131362843;
    public static final int square = 2131362847;
    public static final int src_atop = 2131362848;
    public static final int src_in = 2131362849;
    public static final int src_over = 2131362850;
    public static final int standard = 2131362851;
    public static final int start = 2131362852;
    public static final int startHorizontal = 2131362853;
    public static final int startToEnd = 2131362854;
    public static final int startVertical = 2131362855;
    public static final int staticLayout = 2131362856;
    public static final int staticPostLayout = 2131362857;
    public static final int stop = 2131362878;
    public static final int stretch = 2131362879;
    public static final int submenuarrow = 2131362881;
    public static final int submit_area = 2131362882;
    public static final int tabLApps = 2131362889;
    public static final int tabMode = 2131362890;
    /**
     * Ids with a tag_ prefix, and the names ending in _view_tag, _tag or view_tree_, read as keys
     * for View.setTag(int, Object). The platform rejects such a key with IllegalArgumentException
     * when its top byte is below 2. Every value in this class has top byte 0x7f and passes that
     * check. Swapping one of these for a literal small number would throw at runtime.
     */
    public static final int tag_accessibility_actions = 2131362892;
    public static final int tag_accessibility_clickable_spans = 2131362893;
    public static final int tag_accessibility_heading = 2131362894;
    public static final int tag_accessibility_pane_title = 2131362895;
    public static final int tag_on_apply_window_listener = 2131362896;
    public static final int tag_on_receive_content_listener = 2131362897;
    public static final int tag_on_receive_content_mime_types = 2131362898;
    public static final int tag_screen_reader_focusable = 2131362899;
    public static final int tag_state_description = 2131362900;
    public static final int tag_transition_group = 2131362901;
    public static final int tag_unhandled_key_event_manager = 2131362902;
    public static final int tag_unhandled_key_listeners = 2131362903;
    public static final int tag_window_insets_animation_callback = 2131362904;
    public static final int text = 2131362910;
    public static final int text2 = 2131362912;
    public static final int textSpacerNoButtons = 2131362914;
    public static final int textSpacerNoTitle = 2131362915;
    public static final int textWatcher = 2131362929;
    public static final int text_input_end_icon = 2131362930;
    public static final int text_input_error_icon = 2131362931;
    public static final int text_input_start_icon = 2131362932;
    public static final int textinput_counter = 2131362935;
    public static final int textinput_error = 2131362936;
    public static final int textinput_helper_text = 2131362937;
    public static final int textinput_placeholder = 2131362938;
    public static final int textinput_prefix_text = 2131362939;
    public static final int textinput_suffix_text = 2131362940;
    public static final int time = 2131362942;
    public static final int title = 2131362944;
    public static final int titleDividerNoCustom = 2131362946;
    public static final int title_template = 2131362948;
    public static final int top = 2131362951;
    public static final int topPanel = 2131362956;
    public static final int top_banner = 2131362959;
    public static final int touch_outside = 2131362960;
    public static final int transition_current_scene = 2131362963;
    public static final int transition_layout_save = 2131362964;
    public static final int transition_position = 2131362965;
    public static final int transition_scene_layoutid_cache = 2131362966;
    public static final int transition_transform = 2131362967;
    public static final int triangle = 2131362971;
    public static final int tvAppSelectionTitle = 2131362987;
    public static final int tvAppTabAll = 2131362988;
    public static final int tvAppTabMessageCount = 2131362989;
    public static final int tvConfirmationText = 2131362990;
    public static final int tvConfirmationTitle = 2131362991;
    public static final int tvInboxAppTitle = 2131362992;
    public static final int tvInboxItemMessageCount = 2131362993;
    public static final int tvInboxNoMessages = 2131362994;
    public static final int tvInboxSenderMessage = 2131362995;
    public static final int tvInboxSenderName = 2131362996;
    public static final int tvInboxSenderProfileImageName = 2131362997;
    public static final int tvItemAppListAppName = 2131362998;
    public static final int tvItemMessageMyText = 2131362999;
    public static final int tvItemMessageMyTime = 2131363000;
    public static final int tvItemMessageSenderText = 2131363001;
    public static final int tvItemMessageSenderTime = 2131363002;
    public static final int tvItemMessageTranslatedText = 2131363003;
    public static final int tvItemSelectLanguage = 2131363004;
    public static final int tvSenderMessageOnlineStatus = 2131363011;
    public static final int tvSenderName = 2131363012;
    public static final int tvTutorialText = 2131363013;
    public static final int tvTutorialTitle = 2131363014;
    public static final int unchecked = 2131363034;
    public static final int uniform = 2131363035;
    public static final int unlabeled = 2131363036;
    public static final int up = 2131363037;
    public static final int vertical_only = 2131363043;
    /**
     * viewTranslateDivider is the only id whose name mixes a view prefix with a word instead of a
     * screen or item name. Its value, 2131363047, still sorts by name between vertical_only and
     * view_offset_helper.
     */
    public static final int viewTranslateDivider = 2131363047;
    public static final int view_offset_helper = 2131363053;
    public static final int view_transition = 2131363059;
    public static final int view_tree_lifecycle_owner = 2131363060;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363061;
    public static final int view_tree_saved_state_registry_owner = 2131363062;
    public static final int view_tree_view_model_store_owner = 2131363063;
    public static final int visible = 2131363066;
    public static final int visible_removing_fragment_view_tag = 2131363067;
    /**
     * The id name ends in a digit, so character sorting places vp2Tutorial after
     * visible_removing_fragment_view_tag and before west. Its value, 2131363068, fits that order.
     */
    public static final int vp2Tutorial = 2131363068;
    public static final int west = 2131363074;
    public static final int wide = 2131363076;
    public static final int with_icon = 2131363082;
    public static final int withinBounds = 2131363083;
    public static final int wrap = 2131363085;
    public static final int wrap_content = 2131363086;
    public static final int wrap_content_constrained = 2131363087;
    public static final int x_left = 2131363088;
    /**
     * This is the last and largest value: 2131363089 is 0x7F0A0511, entry index 0x0511 (1297) of
     * type 0x0a. All ids here therefore lie in 0x7F0A0001 to 0x7F0A0511 and share the same package
     * and type bytes. A value outside that range would not belong to this table.
     */
    public static final int x_right = 2131363089;
}

/**
 * Layout resource IDs (type byte 0x0d). This package holds entries 0x0000-0x00ff; the app's own
 * layouts start at 0x0100.
 */
public static final class layout {
    public static final int mn_cht_activity_main = 0x7f0d0000;
    public static final int mn_cht_activity_tutorial = 0x7f0d0001;
    public static final int mn_cht_fragment_app_message = 0x7f0d0002;
    public static final int mn_cht_fragment_app_selection = 0x7f0d0003;
    public static final int mn_cht_fragment_confirmation_dialog = 0x7f0d0004;
    public static final int mn_cht_fragment_home = 0x7f0d0005;
    public static final int mn_cht_fragment_select_languages = 0x7f0d0006;
    public static final int mn_cht_fragment_sender_message = 0x7f0d0007;
    public static final int mn_cht_fragment_tutorial = 0x7f0d0008;
    public static final int mn_cht_fragment_tutorial_data = 0x7f0d0009;
    public static final int mn_cht_item_app_list = 0x7f0d000a;
    public static final int mn_cht_item_inbox = 0x7f0d000b;
    public static final int mn_cht_item_message_mine = 0x7f0d000c;
    public static final int mn_cht_item_message_sender = 0x7f0d000d;
    public static final int mn_cht_item_select_language_spinner = 0x7f0d000e;
    public static final int mn_cht_item_tab_app = 0x7f0d000f;
}

/**
 * Navigation graph IDs (type byte 0x10), entries 0x0000-0x00ff as for layouts. The NavHosts name
 * them in their layouts through app:navGraph.
 */
public static final class navigation {
    public static final int mn_cht_navigation_main = 0x7f100000;
    public static final int mn_cht_navigation_tutorial = 0x7f100001;
}

/**
 * String resource IDs (type byte 0x13), entries 0x0000-0x00ff as for layouts.
 */
public static final class string {
    public static final int mn_cht_continue = 0x7f130000;
    public static final int mn_cht_desc_notification_permission_needed = 0x7f130001;
    public static final int mn_cht_desc_tut1 = 0x7f130002;
    public static final int mn_cht_desc_tut2 = 0x7f130003;
    public static final int mn_cht_message_count = 0x7f130004;
    public static final int mn_cht_no = 0x7f130005;
    public static final int mn_cht_no_thanks = 0x7f130006;
    public static final int mn_cht_permission_needed = 0x7f130007;
    public static final int mn_cht_question_delete_messages = 0x7f130008;
    public static final int mn_cht_title_delete_messages = 0x7f130009;
    public static final int mn_cht_title_tut1 = 0x7f13000a;
    public static final int mn_cht_title_tut2 = 0x7f13000b;
    public static final int mn_cht_warning_languages_not_chosen = 0x7f13000c;
    public static final int mn_cht_yes = 0x7f13000d;
}
}
