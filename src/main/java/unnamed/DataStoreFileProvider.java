/*
 * Lazy Kotlin function that returns either the context itself or the file that backs a preferences
 * DataStore, depending on the selector it was built with.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataStoreFileProvider extends Lambda implements Function0 {

    public final int selector;

    public final Context context;

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Context context = this.context;
        switch (selector) {
            case 0:
                return context;
            default: {
                // The default branch builds the path from "datastore/", the package name followed
                // by "_nisy", and ".preferences_pb". For package "com.example.app" this gives
                // "datastore/com.example.app_nisy.preferences_pb" under the app files directory.
                String name = context.getPackageName() + "_nisy";
                return new File(context.getFilesDir(),
                        CommonUtils.concatThree("datastore/", name, ".preferences_pb"));
            }
        }
    }

    public DataStoreFileProvider(int selector, Context context) {
        super(0);
        this.selector = selector;
        this.context = context;
    }
}
