/*
 * Mutable raw list that starts with three strings in fixed order.
 */
package unnamed;

import java.util.ArrayList;

public final class SystemPackagePrefixes extends ArrayList {
    public SystemPackagePrefixes() {
        add("android");
        add("app");
        add("all");
    }
}
