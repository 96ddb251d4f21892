/*
 * Maps named string entries to integer identifiers that have the high half 0x7f0e. Inline
 * constants are compiled into the classes that read them, while blank finals are filled in by the
 * static initializer at run time. The low values 0x0000 to 0x001A are each used once, in
 * declaration order, and the last two fields jump to 0x0075 and 0x0076.
 */
package app.res;

public final class StringIds {

    public static final int abc_action_bar_home_description = 0x7f0e0000;

    /**
     * Blank final that the static block sets to 0x7f0e0001, between the inline 0x7f0e0000 and
     * 0x7f0e0002.
     */
    public static final int abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = 0x7f0e0002;

    public static final int abc_action_mode_done = 0x7f0e0003;

    public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;

    public static final int abc_activitychooserview_choose_application = 0x7f0e0005;

    public static final int abc_capital_off = 0x7f0e0006;

    public static final int abc_capital_on = 0x7f0e0007;

    /**
     * The ten shortcut-label fields from here through abc_prepend_shortcut_label take 0x7f0e0008
     * through 0x7f0e0011, and all of them are set in the static block.
     */
    public static final int abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label;

    public static final int abc_prepend_shortcut_label;

    public static final int abc_search_hint = 0x7f0e0012;

    public static final int abc_searchview_description_clear = 0x7f0e0013;

    public static final int abc_searchview_description_query = 0x7f0e0014;

    public static final int abc_searchview_description_search;

    public static final int abc_searchview_description_submit = 0x7f0e0016;

    public static final int abc_searchview_description_voice = 0x7f0e0017;

    public static final int abc_shareactionprovider_share_with = 0x7f0e0018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;

    public static final int abc_toolbar_collapse_description = 0x7f0e001A;

    public static final int search_menu_title = 0x7f0e0075;

    public static final int status_bar_notification_info_overflow = 0x7f0e0076;

    static {
        // Assignments here follow declaration order, and each blank final must be assigned exactly
        // once or compilation fails.
        abc_action_bar_up_description = 0x7f0e0001;

        abc_menu_alt_shortcut_label = 0x7f0e0008;

        abc_menu_ctrl_shortcut_label = 0x7f0e0009;

        abc_menu_delete_shortcut_label = 0x7f0e000A;

        abc_menu_enter_shortcut_label = 0x7f0e000B;

        abc_menu_function_shortcut_label = 0x7f0e000C;

        abc_menu_meta_shortcut_label = 0x7f0e000D;

        abc_menu_shift_shortcut_label = 0x7f0e000E;

        abc_menu_space_shortcut_label = 0x7f0e000F;

        abc_menu_sym_shortcut_label = 0x7f0e0010;

        abc_prepend_shortcut_label = 0x7f0e0011;

        abc_searchview_description_search = 0x7f0e0015;
    }
}
