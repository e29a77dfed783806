package unnamed;

public abstract class LineStyleMap {
    // Maps BollingerLine ordinals to switch case numbers
    public static final int[] $SwitchMap$unnamed$BollingerLine;

    static {
        // Maps BollingerLine ordinals to case numbers 1 to 3; a constant absent at run time leaves
        // 0.
        int[] is = new int[BollingerLine.values().length];
        try {
            is[BollingerLine.BBUpLine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BollingerLine.BBLowLine.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BollingerLine.BBMidLine.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BollingerLine = is;
    }
}
