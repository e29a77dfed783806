/*
 * Carries the FirebaseApp given at construction in a public final field.
 */
package unnamed;

public final class SourceHolder2 {
    public final com.google.firebase.FirebaseApp provider;
    public SourceHolder2(com.google.firebase.FirebaseApp provider) {
        this.provider = provider;
    }
}
