/*
 * Singleton access modifier named private_to_this, whose display name is private followed by an
 * inline private-to-this comment.
 */
package unnamed;

public final class PrivateToThis extends AccessModifier {

    public static final PrivateToThis instance;

    static {
        PrivateToThis privateToThis = new PrivateToThis();
        instance = privateToThis;
    }

    public PrivateToThis() {
        super("private_to_this", false);
    }

    @Override
    public final String getDisplayName() {
        return "private/*private to this*/";
    }
}
