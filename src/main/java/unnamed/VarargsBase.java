package unnamed;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class VarargsBase extends ChartData {

    public VarargsBase() {}

    /**
     * Passes the given items straight to the ChartData constructor.
     */
    public VarargsBase(DataSet... itemList) {
        super(itemList);
    }
}
