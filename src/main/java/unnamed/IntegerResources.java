/*
 * Two static int fields holding abc_ integer resource values.
 */
package unnamed;

public abstract class IntegerResources {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
}
