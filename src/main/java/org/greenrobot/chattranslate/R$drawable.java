package org.greenrobot.chattranslate;

/**
 * Drawable resource IDs. Each value packs three parts: the top byte 0x7f is the package, the next
 * byte 0x08 is the resource type, and the low 16 bits are the entry index. For example, 0x7f080072
 * is package 0x7f, type 0x08, entry 0x0072 = 114. Android lookups need these exact ints. A wrong
 * value points at another drawable or at nothing, and that shows up only at run time as
 * Resources.NotFoundException, not at compile time.
 */
public final class R$drawable {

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
