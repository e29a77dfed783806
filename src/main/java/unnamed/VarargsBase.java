package unnamed;

public abstract class VarargsBase extends ChartData2 {

    public VarargsBase() {}

    /**
     * Passes the given items straight to the ChartData2 constructor.
     */
    public VarargsBase(Item... itemList) {
        super(itemList);
    }
}
