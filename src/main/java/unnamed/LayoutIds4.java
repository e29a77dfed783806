package unnamed;

/** The story pages' layouts (CurrentStoryViewBinder's, HowRobotWorksStoryHolder's); each field reads the generated R. */
public abstract class LayoutIds4 {
    public static int fragment_current_story = R.layout.fragment_current_story;
    public static int how_robot_works_story_holder = R.layout.how_robot_works_story_holder;
}
