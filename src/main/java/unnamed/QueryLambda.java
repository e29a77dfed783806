/*
 * No-argument lambda that runs a query lazily: when invoked it reaches the query executor through
 * the source owner's component and passes it the filter, sort, pager, page size and options
 * captured at construction. The returned Iterable then goes through a CollectionsKt helper, whose
 * value is the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryLambda extends Lambda implements Function0 {
    public final QuerySource source;
    public final QueryFilter filter;
    public final QuerySort sort;
    public final QueryPager pager;
    public final int pageSize;
    public final QueryOptions options;

    @Override
    public final Object invoke() {
        // The owner's component must be a QueryComponent, or the cast throws ClassCastException.
        return CollectionsKt.uTTwXKaLOsIwX((Iterable) ((QueryComponent) this.source.owner.component).queryExecutor.execute(this.filter, this.sort, this.pager, this.pageSize, this.options));
    }

    public QueryLambda(final QuerySource source, final QueryFilter filter, final QuerySort sort, final QueryPager pager, final int pageSize, final QueryOptions options) {
        // Arity 0 matches Function0.
        super(0);
        this.source = source;
        this.filter = filter;
        this.sort = sort;
        this.pager = pager;
        this.pageSize = pageSize;
        this.options = options;
    }
}
