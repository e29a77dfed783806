/*
 * Base class holding a fixed host, a child list, and a depth starting at zero.
 */
package unnamed;

public abstract class AbstractPipeline {
    public int depth = 0;
    public final ChildList children = new ChildList();
    public final ParentHost host;

    public AbstractPipeline(ParentHost host) {
        this.host = host;
    }
}
