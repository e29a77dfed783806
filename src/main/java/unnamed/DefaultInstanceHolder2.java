/*
 * Single shared instance of an AbstractPlan subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultInstanceHolder2 extends AbstractPlan {
    public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
