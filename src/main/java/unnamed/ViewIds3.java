/*
 * Static int ids for views, grouped in two blocks; none of the fields is final, so the values can
 * be reassigned at run time.
 */
package unnamed;

public abstract class ViewIds3 {
   
	public static int image = 2131362390;
	public static int action_button = 2131361907;
	public static int close_view = 2131362117;
	public static int feature_list = 2131362298;
	public static int feature_icon = 2131362297;
	public static int feature_text = 2131362299;
	public static int view_pager = 2131363229;
	public static int title = 2131363135;
	public static int description = 2131362175;
	public static int progress_list = 2131362823;
	
    /**
     * Second block: ids for the app bar, toolbar, download button, number text and a recycler view
     * with its item image.
     */
    public static int appBarLayout = 2131361974;
    public static int downloadVpnButton = 2131362237;
    public static int number_text = 2131362670;
    public static int toolbar = 2131363145;
    public static int vpnRecyclerView = 2131363237;
    public static int vpn_instruction_item_image = 2131363238;
}
