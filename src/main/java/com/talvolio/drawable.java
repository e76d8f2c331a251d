/*
 * Holds one integer ID per drawable name as a public static field, so other code can refer to each
 * drawable by name instead of by its number; the class has no behaviour of its own and cannot be
 * instantiated.
 */
package com.talvolio;

public final class drawable {
    /**
     * These fields are static but not final, so any code can reassign an ID at run time and every
     * later reader then sees the new value.
     */
    public static int app_name = 2131165304;
    public static int background = 2131165307;
    public static int bg_coupon = 2131165308;
    public static int bg_free_menu_item = 2131165309;
    public static int btn_border_default = 2131165310;
    public static int coupon_star_line = 2131165338;
    public static int header_logo = 2131165346;
    public static int home_team_background = 2131165347;
    public static int ic_launcher_background = 2131165358;
    public static int ic_launcher_foreground = 2131165359;
    public static int ic_menu_camera = 2131165363;
    public static int ic_menu_gallery = 2131165364;
    public static int ic_menu_manage = 2131165365;
    public static int ic_menu_send = 2131165366;
    public static int ic_menu_share = 2131165367;
    public static int ic_menu_slideshow = 2131165368;
    public static int icon_free = 2131165374;
    public static int icon_special_offer = 2131165375;
    public static int icon_vip = 2131165376;
    public static int side_nav_bar = 2131165450;
    public static int splash_main = 2131165451;
    public static int sub_1_month = 2131165452;
    public static int sub_2_months = 2131165453;
    public static int sub_3_months = 2131165454;

    /**
     * Private so no instances are created; every member is static.
     */
    private drawable() {
    }
}
