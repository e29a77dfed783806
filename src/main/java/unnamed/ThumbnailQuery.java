package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the thumbnail rows of one media item (VideoThumbnailCursorProvider asks MediaStore).
 */
public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri item);
}
