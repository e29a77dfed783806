/*
 * Turns one Glide Resource plus load Options into a Resource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Combiner {
    Resource combine(Resource p1, Options p2);
}
