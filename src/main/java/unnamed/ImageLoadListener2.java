/*
 * Image request listener that moves both outcomes onto the thread of the given Handler. A failure
 * posts a LoadFailedRunnable with the view, key, request id, callback and error. A ready resource
 * posts a TaskRunnable with code 15, the view and the key. Both methods return true.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

public final class ImageLoadListener2 implements RequestListener {
    public final Function1 callback;
    public final Handler handler;
    public final ImageView imageView;
    public final String key;
    public final int requestId;

    public ImageLoadListener2(Handler handler, ImageView imageView, String key, int requestId, Function1 callback) {
        this.handler = handler;
        this.imageView = imageView;
        this.key = key;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(NavEvent navEvent, Target target) {
        ImageView imageView = this.imageView;
        final String str = this.key;
        final Function1 function1 = this.callback;
        final int size = this.requestId;
        // Posting instead of running inline keeps the view and callback work on the handler's
        // thread, whatever thread reported the failure.
        this.handler.post(new LoadFailedRunnable(imageView, str, size, function1, navEvent));
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, Target target) {
        // The cast checks that the resource is a Drawable and throws ClassCastException otherwise.
        final Drawable drawable = (Drawable) obj;
        final String str = this.key;
        ImageView imageView = this.imageView;
        this.handler.post(new TaskRunnable(15, imageView, str));
        return true;
    }
}
