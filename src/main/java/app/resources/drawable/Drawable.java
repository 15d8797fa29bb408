/*
 * Declares named integer constants, one per drawable resource name, so other code can refer to a
 * resource by a Java identifier instead of a raw number. Each value is a compile-time constant, so
 * a use site gets the number written into its own class file when it compiles. The class holds no
 * state and has no methods beyond an empty constructor. Reading a field is the only way it is
 * used, and no call order matters.
 */
package app.resources.drawable;

/**
 * Final, so it cannot be subclassed. Every field is static, so callers read Drawable.name without
 * creating an instance.
 */
public final class Drawable {

    /**
     * Every field below is public static final int with a literal initializer, which makes it a
     * compile-time constant: javac copies the value into each class that reads it. Changing a
     * number here has no effect on an already compiled caller until that caller is recompiled too.
     * The same property lets these fields serve as case labels in a switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    /**
     * All values share the upper sixteen bits 0x7f07 and differ only in the lower sixteen. For
     * example, 0x7f070007 is 0x7f070000 (2131165184) plus 7, giving 2131165191, which is the
     * decimal form a debugger or log prints.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The numeric suffixes belong to the names only. The values still step by one per line, so
     * 0x7f07000b here is 2131165195 and the next line is 2131165196.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * From 0x7f070006 through 0x7f07005b the values run without gaps, one per line, until
     * abc_vector_test ends the run.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * Here the sequence jumps from 0x7f07005b to 0x7f070070. The twenty values 0x7f07005c to
     * 0x7f07006f are not declared in this class, so stepping through ids by adding one would land
     * on numbers that have no field here.
     */
    public static final int avd_hide_password = 0x7f070070;
    public static final int avd_show_password = 0x7f070071;
    /**
     * Another jump, from 0x7f070071 to 0x7f070093. Neighbouring lines cannot be assumed to differ
     * by one across such breaks.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070093;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070094;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070095;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070096;
    public static final int btn_radio_off_mtrl = 0x7f070097;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070098;
    public static final int btn_radio_on_mtrl = 0x7f070099;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009a;
    /**
     * Values strictly increase down the list, so no two fields share a number. A new field needs
     * an unused value; otherwise two names would map to one number, and a switch using both as
     * case labels would fail to compile with a duplicate label.
     */
    public static final int design_fab_background = 0x7f0700df;
    public static final int design_ic_visibility = 0x7f0700e0;
    public static final int design_ic_visibility_off = 0x7f0700e1;
    public static final int design_password_eye = 0x7f0700e2;
    public static final int design_snackbar_background = 0x7f0700e3;
    /**
     * 0x152 is 338, so this value is 2131165184 + 338 = 2131165522. The block runs six lines to
     * 0x7f070157.
     */
    public static final int ic_clock_black_24dp = 0x7f070152;
    public static final int ic_keyboard_black_24dp = 0x7f070153;
    public static final int ic_mtrl_checked_circle = 0x7f070154;
    public static final int ic_mtrl_chip_checked_black = 0x7f070155;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070156;
    public static final int ic_mtrl_chip_close_circle = 0x7f070157;
    /**
     * In this list, the alphabetical order of the names and the ascending order of the values
     * agree, so a name can be found from its number by scanning.
     */
    public static final int material_cursor_drawable = 0x7f0701c1;
    public static final int material_ic_calendar_black_24dp = 0x7f0701c2;
    public static final int material_ic_clear_black_24dp = 0x7f0701c3;
    public static final int material_ic_edit_black_24dp = 0x7f0701c4;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701c5;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701c6;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701c7;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701c8;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701c9;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701ca;
    /**
     * The values run from 0x7f0701e6 to 0x7f0701ef, ten consecutive numbers, then jump to
     * 0x7f0701f4 on the next field.
     */
    public static final int mtrl_dialog_background = 0x7f0701e6;
    public static final int mtrl_dropdown_arrow = 0x7f0701e7;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0701e8;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0701e9;
    public static final int mtrl_ic_cancel = 0x7f0701ea;
    public static final int mtrl_ic_error = 0x7f0701eb;
    public static final int mtrl_navigation_bar_item_background = 0x7f0701ec;
    public static final int mtrl_popupmenu_background = 0x7f0701ed;
    public static final int mtrl_popupmenu_background_dark = 0x7f0701ee;
    public static final int mtrl_tabs_default_indicator = 0x7f0701ef;
    /**
     * Stands alone between 0x7f0701ef and 0x7f070200. 0x1f4 is 500, so its decimal value is
     * 2131165684.
     */
    public static final int navigation_empty_icon = 0x7f0701f4;
    /**
     * The twelve values from 0x7f070200 to 0x7f07020b are consecutive, ending at
     * notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 0x7f070200;
    public static final int notification_bg = 0x7f070201;
    public static final int notification_bg_low = 0x7f070202;
    public static final int notification_bg_low_normal = 0x7f070203;
    public static final int notification_bg_low_pressed = 0x7f070204;
    public static final int notification_bg_normal = 0x7f070205;
    public static final int notification_bg_normal_pressed = 0x7f070206;
    public static final int notification_icon_background = 0x7f070207;
    public static final int notification_template_icon_bg = 0x7f070208;
    public static final int notification_template_icon_low_bg = 0x7f070209;
    public static final int notification_tile_bg = 0x7f07020a;
    public static final int notify_panel_notification_icon_bg = 0x7f07020b;
    /**
     * 0x2aa is 682, giving 2131165866. It sits far above the previous value, 0x7f07020b, with
     * nothing declared in between.
     */
    public static final int test_custom_background = 0x7f0702aa;
    public static final int tooltip_frame_dark = 0x7f0702ba;
    /**
     * The last and largest value: 0x7f0702bb is 2131165184 + 699 = 2131165883. Every value stays
     * below 0x7fffffff, so all are positive ints, and signed comparison or sorting keeps the order
     * shown here.
     */
    public static final int tooltip_frame_light = 0x7f0702bb;

    /**
     * Sets no state. An instance carries no data, so calling this only allocates an empty object;
     * the constants are reached through the class name.
     */
    public Drawable() {}
}
