/*
 * Binder interface for callbacks that report an error, a list of items, progress, or success,
 * using Bundle payloads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface ResultCallback3 extends IInterface {
    void onError(Bundle data);

    void onList(ArrayList items);

    void onProgress(Bundle data, Bundle extras);

    void onSuccess(Bundle data, Bundle extras);
}
