/*
 * Deferred action that asks the owner's PushApi to build a path from three parts. These are the
 * prefix, the part of the dotted path before its first dot, and the suffix.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathSegmentAction extends Lambda implements Function0 {
    public final String dottedPath;
    public final String prefix;
    public final String suffix;
    public final PushMessageHandler owner;

    public PathSegmentAction(PushMessageHandler owner, String prefix, String dottedPath, String suffix) {
        super(0);
        this.owner = owner;
        this.prefix = prefix;
        this.dottedPath = dottedPath;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke() {
        PushApi pushApi = this.owner.pushApi;
        String prefix = this.prefix;
        // For example, "a.b.c" gives "a", while a path with no dot is used whole.
        String firstSegment = (String) StringsKt.split(this.dottedPath, new String[]{"."}).get(0);
        String suffix = this.suffix;
        return pushApi.buildPath(prefix, firstSegment, suffix);
    }
}
