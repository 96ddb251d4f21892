/*
 * Maps named layout entries to integer identifiers that all have the high half 0x7f0b. It uses the
 * same split as the drawable identifiers: some fields are inline constants that are copied into
 * readers at compile time, and the others are blank finals assigned in the static initializer and
 * read at run time. The low values rise in declaration order with no repeats.
 */
package app.res;

public final class LayoutIds {

    /**
     * Blank final that the static block sets to 0x7f0b0000; because it is not a constant variable,
     * it cannot be a switch case label.
     */
    public static final int abc_action_bar_title_item;

    /**
     * The inline 0x7f0b0001 lies between the static-block values 0x7f0b0000 and 0x7f0b0002,
     * continuing one sequence across both styles.
     */
    public static final int abc_action_bar_up_container = 0x7f0b0001;

    public static final int abc_action_menu_item_layout;

    public static final int abc_action_menu_layout;

    public static final int abc_action_mode_bar = 0x7f0b0004;

    public static final int abc_action_mode_close_item_material;

    public static final int abc_activity_chooser_view = 0x7f0b0006;

    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;

    public static final int abc_alert_dialog_material = 0x7f0b0009;

    public static final int abc_alert_dialog_title_material = 0x7f0b000A;

    public static final int abc_cascading_menu_item_layout;

    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;

    public static final int abc_list_menu_item_checkbox;

    public static final int abc_list_menu_item_icon;

    public static final int abc_list_menu_item_layout;

    public static final int abc_list_menu_item_radio;

    public static final int abc_popup_menu_header_item_layout;

    public static final int abc_popup_menu_item_layout;

    /**
     * Values from 0x7f0b0000 to 0x7f0b001B run without gaps; this inline 0x7f0b0014 is followed by
     * the static-block values 0x7f0b0015 through 0x7f0b0019 for the next five fields.
     */
    public static final int abc_screen_content_include = 0x7f0b0014;

    public static final int abc_screen_simple;

    public static final int abc_screen_simple_overlay_action_mode;

    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;

    public static final int abc_search_view;

    public static final int abc_select_dialog_material = 0x7f0b001A;

    public static final int abc_tooltip;

    /**
     * The numbering jumps here from 0x7f0b001B to 0x7f0b003D, and later fields skip further
     * values, so the set is not dense.
     */
    public static final int custom_dialog = 0x7f0b003D;

    public static final int notification_action = 0x7f0b0076;

    public static final int notification_action_tombstone = 0x7f0b0077;

    public static final int notification_template_custom_big = 0x7f0b007E;

    public static final int notification_template_icon_group = 0x7f0b007F;

    public static final int notification_template_part_chronometer = 0x7f0b0083;

    public static final int notification_template_part_time = 0x7f0b0084;

    public static final int select_dialog_item_material = 0x7f0b0089;

    public static final int select_dialog_multichoice_material = 0x7f0b008A;

    public static final int select_dialog_singlechoice_material = 0x7f0b008B;

    /**
     * This is the last and largest identifier, 0x7f0b008C, even though it is declared without a
     * value; it is assigned at the end of the static block.
     */
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Runs once at class initialization and must assign each blank final exactly once, or the
        // class does not compile.
        abc_action_bar_title_item = 0x7f0b0000;

        abc_action_menu_item_layout = 0x7f0b0002;

        abc_action_menu_layout = 0x7f0b0003;

        abc_action_mode_close_item_material = 0x7f0b0005;

        abc_cascading_menu_item_layout = 0x7f0b000B;

        abc_dialog_title_material = 0x7f0b000C;

        abc_expanded_menu_layout = 0x7f0b000D;

        abc_list_menu_item_checkbox = 0x7f0b000E;

        abc_list_menu_item_icon = 0x7f0b000F;

        abc_list_menu_item_layout = 0x7f0b0010;

        abc_list_menu_item_radio = 0x7f0b0011;

        abc_popup_menu_header_item_layout = 0x7f0b0012;

        abc_popup_menu_item_layout = 0x7f0b0013;

        abc_screen_simple = 0x7f0b0015;

        abc_screen_simple_overlay_action_mode = 0x7f0b0016;

        abc_screen_toolbar = 0x7f0b0017;

        abc_search_dropdown_item_icons_2line = 0x7f0b0018;

        abc_search_view = 0x7f0b0019;

        abc_tooltip = 0x7f0b001B;

        support_simple_spinner_dropdown_item = 0x7f0b008C;
    }
}
