package unnamed;

/** Layout ids the asset rows inflate, forwarding to R. */
public final class LayoutResources {
    public static int item_trading_asset = R.layout.item_trading_asset;

    private LayoutResources() {
    }
}
