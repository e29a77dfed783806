package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries {@link MediaStore.Video.Thumbnails#EXTERNAL_CONTENT_URI} for the thumbnail file path
 * of a video.
 */
public final class VideoThumbnailCursorProvider implements ThumbnailQuery {
  public static final String[] THUMBNAIL_PROJECTION = new String[] {
      MediaStore.Video.Thumbnails.DATA
  };

  public final ContentResolver resolver;

  public VideoThumbnailCursorProvider(final ContentResolver resolver) {
    this.resolver = resolver;
  }

  /**
   * @param item Content uri of the video; its last path segment is the video id
   * @return Cursor over the matching thumbnail rows
   */
  @Override
  public final Cursor queryThumbnail(final Uri item) {
    // A uri without path segments yields a null id here.
    final var id = item.getLastPathSegment();
    // The id is bound as a selection argument, not concatenated. The cursor may be null, as
    // ContentResolver.query allows, and is not closed here.
    return (this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
        VideoThumbnailCursorProvider.THUMBNAIL_PROJECTION, "kind = 1 AND video_id = ?",
        new String[] {id}, null));
  }
}
