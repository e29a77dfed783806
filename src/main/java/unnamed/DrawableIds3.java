/*
 * Static int IDs for drawable resources: timer frame, invest up/down icons, onboarding images and
 * post-onboarding pictures. The class is abstract and holds only static fields, so it is read by
 * field name and never instantiated. Loading an image needs a resource lookup with one of these
 * IDs.
 */
package unnamed;

public abstract class DrawableIds3 {
    public static int bg_timer_frame = 2131231006;
    public static int ic_invest_down = 2131231213;
    public static int ic_invest_up = 2131231214;
    public static int icon_post_onboarding_close = 2131231355;
    public static int onboarding_1 = 2131231485;
    public static int onboarding_2 = 2131231486;
    public static int onboarding_3 = 2131231487;
    public static int onboarding_4 = 2131231488;
    public static int post_onboarding_chart_price_tag = 2131231489;
    public static int post_onboarding_start_flags = 2131231491;
    public static int post_onboarding_start_illustration = 2131231492;
}
