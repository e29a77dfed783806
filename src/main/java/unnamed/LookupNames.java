package unnamed;

public abstract class LookupNames {

    public static final ArrayBuilder PRIMARY;

    public static final ArrayBuilder SECONDARY;

    static  {
        PRIMARY = ArrayBuilder.of("a");
        SECONDARY = ArrayBuilder.of("fc", "sc", "sw", "t");
    }

}
