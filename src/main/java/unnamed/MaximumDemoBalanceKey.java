package unnamed;

public final class MaximumDemoBalanceKey implements PreferenceKey2 {
    /**
     * Created once per instance, so getKey always returns this same key object.
     */
    public final PreferenceKey maximumDemoBalanceKey = PreferenceKeyFactory.create("trading_options_maximum_demo_balance_value");

    @Override
    public final PreferenceKey getKey() {
        return this.maximumDemoBalanceKey;
    }
}
