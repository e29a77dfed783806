/*
 * Holds three maps, each exposed as a read-only view of the HashMap passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapBundle {
    public final Map firstMap;
    public final Map secondMap;
    public final Map thirdMap;

    // 构造函数：初始化三个Map并设置为不可变映射
    public MapBundle(HashMap map1, HashMap map2, HashMap map3) {
        // These are views, not copies, so later changes to the caller's HashMaps show through all
        // three fields.
        this.firstMap = Collections.unmodifiableMap(map1);
        this.secondMap = Collections.unmodifiableMap(map2);
        this.thirdMap = Collections.unmodifiableMap(map3);
    }
}
