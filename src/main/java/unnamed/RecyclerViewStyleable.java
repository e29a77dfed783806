/*
 * Holds twelve attribute ids in one array, with named int fields giving each attribute's position
 * in that array, so callers pick an entry by name instead of by raw offset.
 */
package unnamed;

public abstract class RecyclerViewStyleable {
    public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969234, 2130969561, 2130969654, 2130969666};
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    /**
     * Field order differs from slot order: orientation is slot 0, while clipToPadding and
     * descendantFocusability take slots 1 and 2.
     */
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}
