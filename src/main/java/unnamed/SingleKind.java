/*
 * Stateless Kind subtype exposed as a shared singleton INSTANCE.
 */
package unnamed;

public final class SingleKind extends Kind {
   public static final SingleKind INSTANCE = new SingleKind();
}
