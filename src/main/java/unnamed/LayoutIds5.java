package unnamed;

/** Layout of a tutorial slide; reads the generated R. */
public abstract class LayoutIds5 {
    public static int fragment_tutorial_page = R.layout.fragment_tutorial_page;
}
