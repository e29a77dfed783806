/*
 * Chooses a frame-metrics implementation at construction: FrameMetricsRecorder on API 24 and
 * above, where Android's FrameMetrics is available, otherwise FrameMetricsImpl(2).
 */
package unnamed;

import android.os.Build;

public class VersionCompat {
    public final FrameMetricsImpl impl;

    public VersionCompat() {
        if (Build.VERSION.SDK_INT >= 24) {
            this.impl = new FrameMetricsRecorder();
        } else {
            this.impl = new FrameMetricsImpl(2);
        }
    }

}
