/*
 * Holds Android dimension resource ids as public static ints on an abstract class, so code reads
 * them by class name and never through an instance. The first field takes its id from the
 * generated R.dimen class, and every later field is an integer literal. The fields are not final,
 * so they are not compile-time constants: each read fetches the field's current value at run time
 * rather than a copy inlined into the reading class.
 */
package unnamed;

public abstract class DimenResources {

    /** Beside a turned bottom-bar item's label (the generated id: no first-commit value). */
    public static int bottom_navigation_text_spacing = R.dimen.bottom_navigation_text_spacing;
   
    /**
     * Unlike the field above, these literals are not tied to R.dimen. If the resource table is
     * regenerated with different ids, the numbers here keep the values written in this file.
     */
    public static int chat_indicator_bottom_margin = 2131165550;
    public static int chat_indicator_end_margin = 2131165551;
    public static int chat_indicator_radius = 2131165552;
    public static int chat_indicator_size = 2131165553;
 
    public static int chat_with_support_bottom_margin = 2131165555;
    public static int chat_with_support_image_container_height = 2131165556;
    public static int chat_with_support_image_container_width = 2131165557;
    public static int chat_with_support_next_button_height = 2131165558;
    public static int chat_with_support_next_button_width = 2131165559;
    public static int chat_with_support_surface_caption_margin_bottom = 2131165560;
    public static int chat_with_support_surface_elevation = 2131165561;
    public static int chat_with_support_surface_radius = 2131165562;
    public static int chat_with_support_surface_title_margin_top = 2131165563;
    
    public static int crisp_chat_with_support_surface_counter_height = 2131165595;
    public static int crisp_chat_with_support_surface_counter_margin_top = 2131165596;
    public static int crisp_chat_with_support_surface_counter_min_width = 2131165597;
    public static int crisp_chat_with_support_surface_counter_padding_horizontal = 2131165598;
    public static int crisp_chat_with_support_surface_image_container_circel_padding = 2131165599;
    public static int crisp_chat_with_support_surface_image_container_circel_size = 2131165600;
    public static int crisp_chat_with_support_surface_image_container_content_padding = 2131165601;
    
    /**
     * The values are not contiguous across the class (for example, 2131165563 is followed by
     * 2131165595), so an id cannot be computed from a neighbour by adding an offset. Each id must
     * be read from its own field.
     */
    public static int default_support_fragment_margin = 2131165612;
    public static int faq_bottom_sheet_icon_height = 2131165756;
    public static int faq_bottom_sheet_icon_width = 2131165757;
    public static int faq_container_padding_bottom = 2131165758;
    public static int faq_container_padding_top = 2131165759;
    public static int faq_part_common_margin_top = 2131165760;
    public static int faq_part_title_common_margin_start = 2131165761;
    public static int faq_title_padding_bottom = 2131165762;
    public static int height_divider = 2131165810;
  
    public static int issue_categories_title_margin_top = 2131165900;
    public static int issue_category_items_space = 2131165901;

    public static int need_help_title_margin_top = 2131166627;

   
    public static int popular_question_card_surface_elevation = 2131166690;
    public static int popular_question_card_width = 2131166691;
    public static int popular_question_icon_size = 2131166692;
    public static int popular_question_space_between = 2131166693;
    public static int popular_question_space_border = 2131166694;
    public static int popular_questions_title_margin_top = 2131166695;
  
    public static int still_need_help_top_margin = 2131166979;
    public static int tutorial_item_arrow_size = 2131167131;
    public static int tutorial_item_icon_size = 2131167132;
    public static int tutorials_container_padding_top = 2131167137;
    public static int tutorials_items_margin_vertical = 2131167138;
    public static int view_all_margin_start = 2131167144;
}
