package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends DispatcherBase {

    public MainThreadHandler() {
        super();
        // The handler is created on the main looper but not kept.
        new Handler(Looper.getMainLooper());
    }
}
