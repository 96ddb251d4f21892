/*
 * Defines integer identifiers for named drawable entries, one public static final int per name, so
 * other code can refer to each entry through a field instead of a literal. About half the fields
 * are constant expressions written on their declaration, and the rest are blank finals that the
 * static initializer at the end assigns. Both kinds read the same from Java source but compile
 * differently: an inline constant is copied into every class that reads it, while a blank final is
 * loaded from this class at run time, after this class has been initialized. Every value has the
 * high half 0x7f07, and the low halves rise in declaration order with no repeats.
 */
package app.res;

/**
 * Marked final so it cannot be subclassed; it declares no methods and holds only static fields, so
 * callers just read those fields.
 */
public final class DrawableIds {

    /**
     * Blank final with no value here; the static block assigns it 0x7f070007. Because it is not a
     * constant variable, it cannot be used as a switch case label, and reading it from another
     * class makes this class initialize first.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Constant variable: the compiler copies 0x7f070008 into each class that reads it, so changing
     * this number has no effect on readers that were already compiled until they are compiled
     * again.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070008;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * These two inline values continue straight after the blank abc_btn_check_material_anim, which
     * the static block sets to 0x7f07000B, giving 0x7f07000C and 0x7f07000D; the two styles
     * together form one unbroken numbering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000C;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000D;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;

    /**
     * This field and the next two are blank finals set to 0x7f070016, 0x7f070017 and 0x7f070018,
     * which fill the gap between the inline 0x7f070015 above and 0x7f070019 below.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 0x7f070019;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material = 0x7f07001C;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001D;

    public static final int abc_ic_clear_material = 0x7f07001E;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 0x7f070020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 0x7f070023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 0x7f070027;

    public static final int abc_ic_star_black_16dp = 0x7f070028;

    public static final int abc_ic_star_black_36dp = 0x7f070029;

    public static final int abc_ic_star_black_48dp = 0x7f07002A;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002B;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002C;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002D;

    public static final int abc_ic_voice_search_api_material = 0x7f07002E;

    public static final int abc_item_background_holo_dark = 0x7f07002F;

    public static final int abc_item_background_holo_light = 0x7f070030;

    public static final int abc_list_divider_material = 0x7f070031;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 0x7f070033;

    public static final int abc_list_longpressed_holo = 0x7f070034;

    public static final int abc_list_pressed_holo_dark = 0x7f070035;

    public static final int abc_list_pressed_holo_light = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;

    public static final int abc_list_selector_disabled_holo_light = 0x7f07003A;

    public static final int abc_list_selector_holo_dark = 0x7f07003B;

    public static final int abc_list_selector_holo_light = 0x7f07003C;

    /**
     * Starting here, five consecutive blank finals take 0x7f07003D through 0x7f070041 in the
     * static block, between the inline 0x7f07003C before them and 0x7f070042 after them.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    /**
     * This is the only inline value among its neighbours: the blank abc_tab_indicator_material
     * before it gets 0x7f07004E, and abc_text_cursor_material after it gets 0x7f070050.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004F;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Closes the contiguous run that starts at 0x7f070007: each low value from 0x0007 to 0x005C
     * belongs to exactly one field of this class.
     */
    public static final int abc_vector_test = 0x7f07005C;

    /**
     * The numbering jumps here from 0x005C to 0x006A, so the low values 0x005D through 0x0069
     * belong to no field in this class and the identifiers are not dense.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07006A;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006B;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f07006C;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006D;

    /**
     * 0x7f07006E is skipped between the previous field and this one.
     */
    public static final int btn_radio_off_mtrl = 0x7f07006F;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070070;

    public static final int btn_radio_on_mtrl = 0x7f070071;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070072;

    /**
     * Twelve consecutive inline values, 0x7f0700C2 through 0x7f0700CD, cover this field and the
     * eleven notification-named fields after it.
     */
    public static final int notification_action_background = 0x7f0700C2;

    public static final int notification_bg = 0x7f0700C3;

    public static final int notification_bg_low = 0x7f0700C4;

    public static final int notification_bg_low_normal = 0x7f0700C5;

    public static final int notification_bg_low_pressed = 0x7f0700C6;

    public static final int notification_bg_normal = 0x7f0700C7;

    public static final int notification_bg_normal_pressed = 0x7f0700C8;

    public static final int notification_icon_background = 0x7f0700C9;

    public static final int notification_template_icon_bg = 0x7f0700CA;

    public static final int notification_template_icon_low_bg = 0x7f0700CB;

    public static final int notification_tile_bg = 0x7f0700CC;

    public static final int notify_panel_notification_icon_bg = 0x7f0700CD;

    /**
     * The last two identifiers, 0x7f0700ED and 0x7f0700EE, are the largest in the class.
     */
    public static final int tooltip_frame_dark = 0x7f0700ED;

    public static final int tooltip_frame_light = 0x7f0700EE;

    static {
        // The static initializer runs once, when the class is initialized, and must assign each
        // blank final above exactly once; leaving one out or assigning one twice is a compile
        // error. Reading any field that is not a constant variable, such as this one, causes this
        // block to run first.
        abc_ab_share_pack_mtrl_alpha = 0x7f070007;

        abc_btn_borderless_material = 0x7f070009;

        abc_btn_check_material = 0x7f07000A;

        abc_btn_check_material_anim = 0x7f07000B;

        abc_btn_colored_material = 0x7f07000E;

        abc_btn_default_mtrl_shape = 0x7f07000F;

        abc_btn_radio_material = 0x7f070010;

        abc_btn_radio_material_anim = 0x7f070011;

        abc_cab_background_internal_bg = 0x7f070016;

        abc_cab_background_top_material = 0x7f070017;

        abc_cab_background_top_mtrl_alpha = 0x7f070018;

        abc_dialog_material_background = 0x7f07001A;

        abc_edit_text_material = 0x7f07001B;

        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001F;

        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;

        abc_ic_menu_cut_mtrl_alpha = 0x7f070022;

        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;

        abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;

        abc_ic_menu_share_mtrl_alpha = 0x7f070026;

        // Fills 0x7f070032, the single gap between the inline abc_list_divider_material
        // (0x7f070031) and abc_list_focused_holo (0x7f070033).
        abc_list_divider_mtrl_alpha = 0x7f070032;

        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003D;

        abc_popup_background_mtrl_mult = 0x7f07003E;

        abc_ratingbar_indicator_material = 0x7f07003F;

        abc_ratingbar_material = 0x7f070040;

        abc_ratingbar_small_material = 0x7f070041;

        abc_seekbar_thumb_material = 0x7f070047;

        abc_seekbar_tick_mark_material = 0x7f070048;

        abc_seekbar_track_material = 0x7f070049;

        abc_spinner_mtrl_am_alpha = 0x7f07004A;

        abc_spinner_textfield_background_material = 0x7f07004B;

        abc_switch_thumb_material = 0x7f07004C;

        abc_switch_track_mtrl_alpha = 0x7f07004D;

        abc_tab_indicator_material = 0x7f07004E;

        abc_text_cursor_material = 0x7f070050;

        abc_text_select_handle_left_mtrl_dark = 0x7f070051;

        abc_text_select_handle_left_mtrl_light = 0x7f070052;

        abc_text_select_handle_middle_mtrl_dark = 0x7f070053;

        abc_text_select_handle_middle_mtrl_light = 0x7f070054;

        abc_text_select_handle_right_mtrl_dark = 0x7f070055;

        abc_text_select_handle_right_mtrl_light = 0x7f070056;

        abc_textfield_activated_mtrl_alpha = 0x7f070057;

        abc_textfield_default_mtrl_alpha = 0x7f070058;

        abc_textfield_search_activated_mtrl_alpha = 0x7f070059;

        abc_textfield_search_default_mtrl_alpha = 0x7f07005A;

        // The last assignment is 0x7f07005B, and the inline abc_vector_test follows with
        // 0x7f07005C, so the values set in this block interleave with the inline ones instead of
        // forming a separate range.
        abc_textfield_search_material = 0x7f07005B;
    }
}
