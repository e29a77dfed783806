package unnamed;

/**
 * Integer view identifiers; values must match the generated resource table exactly.
 */
public abstract class ViewIds3 {
    public static int appBarLayout = 2131361974;
    public static int description = 2131362175;
    public static int downloadVpnButton = 2131362237;
    public static int number_text = 2131362670;
    public static int toolbar = 2131363145;
    public static int vpnRecyclerView = 2131363237;
    public static int vpn_instruction_item_image = 2131363238;
}
