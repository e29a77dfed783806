/*
 * User value identified by a string, whose equality and hash code depend only on that identifier.
 */
package unnamed;

public final class User extends AbstractUser {
    public final String identifier;

    public User(final String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other == this)) {
            if (!(other instanceof AbstractUser)) {
                return false;
            } else {
                String user = ((User) (AbstractUser) other).identifier;
                // Two users are equal exactly when their identifier strings are equal.
                return this.identifier.equals(user);
            }
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the identifier and a closing brace.
        return StringUtils.appendTwoAndBuild(new StringBuilder("User{identifier="), this.identifier, "}");
    }

    @Override
    public final int hashCode() {
        // Equal identifiers give equal hashes, matching equals.
        return this.identifier.hashCode() ^ 1000003;
    }
}
