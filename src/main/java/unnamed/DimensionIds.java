/*
 * Holds a flat table of named integer values, one public static field per name, with no methods or
 * instance state. Callers read a field by name to get its number. Because the fields are not
 * final, the values live in the class at runtime rather than being copied into the code that reads
 * them.
 */
package unnamed;

/**
 * Being abstract, with only static members, it cannot be instantiated directly and is used purely
 * as a holder of its static fields.
 */
public abstract class DimensionIds {

  /**
   * These fields are not final, so javac does not inline them as constants; every read fetches the
   * current static value, and any code in the program can reassign one, changing it for all later
   * readers.
   */
  public static int active_btn_coupon_height = 2131165414;

  public static int additional_info_container_margin_bottom = 2131165415;

  public static int additional_info_container_margin_horizontal = 2131165416;

  public static int additional_info_title_margin_bottom = 2131165417;

  public static int alert_button_horizontal_padding = 2131165426;

  public static int alert_icon_size = 2131165427;

  /**
   * Values rise strictly with declaration order, and every value in the class is distinct, but
   * neighbours are not always consecutive: additional_info_title_margin_bottom is 2131165417 while
   * the next field, alert_button_horizontal_padding, is 2131165426, a step of 9.
   */
  public static int btn_height = 2131165509;

  public static int buttons_container_margin_bottom = 2131165524;

  public static int checkbox_height = 2131165565;

  public static int coupon_ticket_size = 2131165594;

  public static int default_dialog_button_container_margin_vertical = 2131165609;

  public static int default_dialog_horizontal_button_container_margin_vertical = 2131165610;

  public static int dialog_common_button_container_margin_bottom = 2131165702;

  public static int dialog_common_button_container_margin_top = 2131165703;

  public static int dialog_common_button_outer_margin = 2131165704;

  public static int dialog_common_outer_margin = 2131165705;

  public static int dialog_common_subtitle_margin_top = 2131165706;

  public static int dialog_default_horizontal_subtitle_margin_top = 2131165707;

  public static int dialog_default_horizontal_title_margin_top = 2131165708;

  public static int dialog_default_title_margin_top = 2131165709;

  /**
   * The name dialog_sutitle_margin_top is spelled as shown, and lookups must use it exactly, since
   * its neighbour dialog_common_subtitle_margin_top is a separate field with its own value.
   */
  public static int dialog_sutitle_margin_top = 2131165710;

  public static int dialog_title_container_margin_horizontal = 2131165711;

  public static int dialog_title_margin_top = 2131165712;

  public static int dialog_with_edit_text_icon_size = 2131165714;

  public static int dialog_with_edit_text_subtitle_margin_top = 2131165715;

  public static int dialog_with_edit_text_text_input_height = 2131165716;

  public static int disclaimer_margin_vertical = 2131165720;

  public static int dotted_height = 2131165729;

  /**
   * Here the sequence jumps from 2131165729 to 2131166327, so ordering by value and ordering by
   * name agree, yet the values cannot be rebuilt by counting fields.
   */
  public static int margin_alert_dialog_subtitle_top = 2131166327;

  public static int margin_alert_horizontal = 2131166328;

  public static int margin_alert_horizontal_checkbox = 2131166329;

  public static int margin_alert_title_start = 2131166330;

  public static int margin_btn_alert_bottom = 2131166342;

  public static int margin_btn_alert_top = 2131166343;

  public static int margin_btn_fragment_bottom = 2131166344;

  public static int margin_btn_fragment_horizontal = 2131166345;

  public static int margin_btn_horizontal = 2131166346;

  public static int margin_btn_top_centred = 2131166349;

  public static int margin_icon_alert_top = 2131166355;

  public static int margin_subtitle_top = 2131166367;

  public static int margin_subtitle_top_bottom_dialog = 2131166368;

  public static int margin_subtitle_top_with_checkbox = 2131166369;

  public static int margin_title_horizontal = 2131166372;

  public static int margin_title_top = 2131166375;

  public static int margin_title_top_transparent = 2131166376;

  /**
   * Values keep growing through the final fields, ending with title_drawable_padding at
   * 2131167058, the largest in the class.
   */
  public static int padding_timer_text_coupon = 2131166670;

  public static int rate_app_dialog_button_margin_vertical = 2131166761;

  public static int rate_app_dialog_margin_top = 2131166762;

  public static int rate_app_dialog_star_size = 2131166763;

  public static int space_between_btn = 2131166967;

  public static int text_size_dialog_centred_subtitle = 2131167038;

  public static int timer_margin_coupon = 2131167056;

  public static int timer_padding = 2131167057;

  public static int title_drawable_padding = 2131167058;
}
