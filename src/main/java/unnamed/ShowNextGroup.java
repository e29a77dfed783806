/*
 * A value type carrying a selected index, with equality and hashing based only on that index.
 */
package unnamed;

public final class ShowNextGroup extends ContextSource {

    public ShowNextGroup( int selectedIndex ) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final String toString() {
        // For index 3 this gives ShowNextGroup(selectedIndex=3).
        return TextUtils2.appendIntToString(new StringBuilder( "ShowNextGroup(selectedIndex=" ), selectedIndex, ")" );
    }

    @Override
    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        } else if ( !( other instanceof ShowNextGroup ) ) {
            return false;
        } else {
            var that = ( ShowNextGroup ) other;
            return selectedIndex == that.selectedIndex;
        }
    }

    @Override
    public final int hashCode() {
        // Using the index itself as the hash keeps equal objects hashing equally.
        return selectedIndex;
    }

    public final int selectedIndex;
}
