/*
 * Static table of layout resource identifiers, one int per layout name. The fields are not final,
 * so their values can be reassigned at run time.
 */
package unnamed;

public abstract class LayoutResources3 {
    
    
    public static int activation_action_button_part = 2131558434;
    
    
    public static int activation_big_stories_part = 2131558435;
    
    
    public static int activation_fragment = 2131558436;
    
    
    public static int activation_step_description_part = 2131558437;
    
    
    public static int activation_stories_recycler_item = 2131558438;
    
    
    public static int activation_top_steps_part = 2131558439;
    
    
    public static int re_registration_fragment = 2131558654;
    
    
    public static int stepper_step = 2131558690;

}
