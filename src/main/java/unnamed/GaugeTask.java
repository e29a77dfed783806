/*
 * Defers a gauge step so it can run on another thread. It captures a manager, a session id, a kind
 * and a mode, and run passes the first three to one of two static GaugeManager methods, chosen by
 * mode.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTask implements Runnable {
    public final GaugeManager manager;
    public final GaugeKind kind;
    public final String sessionId;
    public final int mode;

    public GaugeTask(GaugeManager gaugeManager, String str, GaugeKind kind, int i) {
        this.mode = i;
        this.manager = gaugeManager;
        this.sessionId = str;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int i = this.mode;
        GaugeManager gaugeManager = this.manager;
        GaugeKind kind = this.kind;
        String str = this.sessionId;
        // Only mode 0 picks the first method. Any other value, including negative ones, falls to
        // the default.
        switch (i) {
            case 0:
                GaugeManager.qWAqGE7sU471bnrXFCCar4jD3G2k(gaugeManager, str, kind);
                return;
            default:
                GaugeManager.i7DR2rPKAdxv2WrUndDMUXXXlo(gaugeManager, str, kind);
                return;
        }
    }
}
