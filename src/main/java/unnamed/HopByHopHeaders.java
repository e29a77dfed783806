/*
 * Exposes one shared constant: a list of four HTTP header names.
 */
package unnamed;

import java.util.List;

public abstract class HopByHopHeaders {
    public static final List hopByHopHeaders = CollectionUtils.toList(new String[]{"Content-Length", "Content-Type", "Transfer-Encoding", "Upgrade"});
}
