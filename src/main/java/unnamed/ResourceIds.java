package unnamed;

/**
 * View ids looked up by bindings; each field reads the generated R. Holds the tutorial slide's views
 * (FragmentTutorialPageBindingInflater); other callers' ids are not in it yet.
 */
public abstract class ResourceIds {
    public static int fragmentTutorialItemDescriptionContainer = R.id.fragmentTutorialItemDescriptionContainer;
    public static int tutorialImage = R.id.tutorialImage;
    public static int tutorialItemSubTitle = R.id.tutorialItemSubTitle;
    public static int tutorialItemTitle = R.id.tutorialItemTitle;
    /** The bottom bar's support tab (the main activity's window observer retitles it). */
    public static int main_support_fragment = R.id.main_support_fragment;
}
