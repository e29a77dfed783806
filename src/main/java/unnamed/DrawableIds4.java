/*
 * Holds a table of named int identifiers, one static field per entry, with no methods or other
 * behavior; other code reads the values by field name.
 */
package unnamed;

/**
 * Abstract with no instance members, so the class serves only as a namespace for the static
 * fields.
 */
public abstract class DrawableIds4 {
   /**
    * The fields are static but not final, so they are not compile-time constants: reads are
    * resolved at run time and any code in the program can reassign them.
    */
   public static int account_value_shimmer = 2131230975;
   public static int aggressive_strategy_illustration_bg = 2131230978;
   public static int background_bet_warning = 2131230985;
   public static int boost_auto_trading_banner_background = 2131231011;
   public static int boost_auto_trading_img = 2131231012;
   public static int cautious_strategy_illustration_bg = 2131231023;
   public static int conservative_strategy_illustration_bg = 2131231051;
   public static int default_recycler_bottom_sheet_dvivider = 2131231052;
   public static int how_robot_work_img = 2131231072;
   public static int ic_activation_step = 2131231113;
   public static int ic_activation_step_pending = 2131231114;
   public static int ic_asset_icon_placeholder = 2131231124;
   public static int ic_asset_text_placeholder = 2131231125;
   /**
    * Values rise strictly in the alphabetical order of the names, with gaps between them, so no
    * two entries here share a value.
    */
   public static int ic_audcad = 2131231128;
   public static int ic_auto_trading_rule_selection_best_pair = 2131231130;
   public static int ic_eurusd = 2131231180;
   public static int ic_footer_is_not = 2131231185;
   public static int ic_footer_mail = 2131231186;
   public static int ic_footer_warning = 2131231187;
   public static int ic_gbpchf = 2131231188;
   public static int ic_indicator_shimmer_icon = 2131231209;
   public static int ic_profit_limit_finish = 2131231293;
   public static int ic_signals_graphic = 2131231322;
   public static int indicator_details_icon_background = 2131231361;
   public static int indicator_illustration_bg = 2131231362;
   public static int indicator_sign_btn_shape = 2131231363;
   public static int moderate_strategy_illustration_bg = 2131231432;
   public static int multiple_account_selection_background = 2131231470;
   public static int profit_limit_progress_drawable = 2131231493;
   public static int profit_limit_shimmer_bottom_text = 2131231494;
   public static int profit_limit_shimmer_end_switch = 2131231495;
   public static int profit_limit_shimmer_start_text = 2131231496;
   public static int robot_background_dialog_default = 2131231505;
   public static int robot_item_selector = 2131231506;
   public static int robot_profit_progress_bar = 2131231507;
   public static int vector_animated_connecting_progress_bar = 2131231528;
   public static int vector_connecting_progress_bar = 2131231529;
   public static int without_strategy_illustration_bg = 2131231535;
}
