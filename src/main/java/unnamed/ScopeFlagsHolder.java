package unnamed;

public final class ScopeFlagsHolder extends FlagsBase {
    public static final ScopeFlagsHolder INSTANCE;

    public static final int FLAGS;

    static {
        INSTANCE = new ScopeFlagsHolder();
        KindFilterCompanion filter = KindFilter.filter;
        filter.getClass();
        int i = KindFilter.allKinds;
        filter.getClass();
        int j = KindFilter.excludedExtras;
        filter.getClass();
        // Keeps the bits of allKinds that are set in neither excludedExtras nor excludedKinds.
        // Each getClass call throws if filter is null.
        FLAGS = i & ~(j | KindFilter.excludedKinds);
    }

    public ScopeFlagsHolder() {
        super();
    }

    @Override
    public final int getFlags() {
        return FLAGS;
    }
}
