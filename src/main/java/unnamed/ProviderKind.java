/*
 * Lists provider kinds, each paired with a short code kept in buildConfigValue. Every kind except
 * OB_HUAWEI has a _STUB partner. A stub's code is its base code with the second letter replaced by
 * s, for example BB "bb" and BB_STUB "bs".
 */
package unnamed;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ProviderKind {
    BB("bb"),
    BB_STUB("bs"),
    EB("eb"),
    EB_STUB("es"),
    IQ("iq"),
    IQ_STUB("is"),
    QB("qb"),
    QB_STUB("qs"),
    OB("ob"),
    OB_STUB("os"),
    OB_HUAWEI("obHuawei"),
    PB("pb"),
    PB_STUB("ps"),
    XB("xb"),
    XB_STUB("xs");
    
    /**
     * Built from values() once, when the class initializes. getEntries returns this same cached
     * list on every call.
     */
    private static final EnumEntries<ProviderKind> $ENTRIES = EnumEntriesSupport.createEntries(values());
    @NotNull
    public static final ProviderKindCompanion Companion = new ProviderKindCompanion();
    
    @NotNull
    final String buildConfigValue;
    
    private ProviderKind(String buildConfigValue) {
        this.buildConfigValue = buildConfigValue;
    }
    
    @NotNull
    public static EnumEntries<ProviderKind> getEntries() {
        return ProviderKind.$ENTRIES;
    }
}
