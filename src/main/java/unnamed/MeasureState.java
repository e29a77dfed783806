package unnamed;

public final class MeasureState {
    public int width;
    public SizeMode mode;
    /**
     * Setting mode never updates previousMode. Both are plain fields with no checks.
     */
    public SizeMode previousMode;
    public int left, top, right, bottom, height;
    public boolean enabled;
    public boolean visible;
}
