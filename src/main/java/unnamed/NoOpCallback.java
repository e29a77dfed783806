/*
 * Implements every TransferCallback method with an empty body, so subclasses override only the
 * transfer events they need.
 */
package unnamed;

public abstract class NoOpCallback implements TransferCallback {

    @Override
    public void onStarted(final TransferEvent event) {

    }

    @Override
    public void onFinished(final TransferEvent event) {

    }

    @Override
    public void onFailed(final TransferError error) {

    }

    @Override
    public void onProgress(final TransferEvent event) {

    }
}
