/*
 * Handles a failed result from notifyModuleCompleted: it reports the retry, logs the error code,
 * then asks the Presenter to try again with one fewer retry left.
 */
package unnamed;

import android.os.Bundle;

public final class NotifyRetryCallback extends ResultReceiverBase {
    public final Presenter presenter;
    public final int moduleId;
    public final String moduleName;
    public final int retriesLeft;

    @Override
    public final void onResult(Bundle resultData) {
        Presenter host = this.presenter;
        host.reporter.reportRetry();
        // getInt returns 0 when the bundle has no error_code entry.
        int error_code = resultData.getInt("error_code");
        Presenter.logger.log("onError(%d), retrying notifyModuleCompleted...", 6, new Object[]{Integer.valueOf(error_code)});
        int retries = this.retriesLeft;
        // Retries stop at zero: with retriesLeft 2 the next attempt gets 1, and a callback holding
        // 0 only reports and logs.
        if (retries > 0) {
            host.notifyModuleCompleted(this.moduleId, retries - 1, this.moduleName);
        }
    }

    public NotifyRetryCallback(Presenter presenter, Router3 router3, int moduleId, String moduleName, int retriesLeft) {
        super(presenter, router3);
        this.presenter = presenter;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }
}
