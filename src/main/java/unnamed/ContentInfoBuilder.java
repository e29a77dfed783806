/*
 * Adapts an android.view.ContentInfo.Builder to ContentBuilderSpec. The constructor seeds the
 * builder from a clip and a source code. Each setter forwards to ClipHelper on that same builder,
 * and build() wraps the finished ContentInfo in a CacheConfig inside a ContentHolder.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilder implements ContentBuilderSpec {
    public final ContentInfo.Builder builder;

    public ContentInfoBuilder(ClipData clip, int source) {
        ClipHelper.init();
        builder = ClipHelper.newBuilder(clip, source);
    }

    @Override
    public final ContentHolder build() {
        // Each call builds a fresh ContentInfo from whatever flags, uri and extras have been set
        // so far.
        return new ContentHolder(new CacheConfig(builder.build()));
    }

    @Override
    public final void setFlags(int flags) {
        ClipHelper.setFlags(builder, flags);
    }
    @Override
    public final void setUri(Uri content) {
        ClipHelper.setUri(builder, content);
    }
    @Override
    public final void setExtras(Bundle extras) {
        ClipHelper.setExtras(builder, extras);
    }
}
