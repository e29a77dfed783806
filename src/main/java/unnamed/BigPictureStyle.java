/*
 * Builds a platform Notification.BigPictureStyle from this object's fields when apply is given a
 * builder wrapper, starting from the big content title. The picture goes in as an Icon from API 31
 * on, and below that only as a Bitmap taken from a bitmap-type IconCompat. The large icon and the
 * summary text are applied only when their flags are set.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyle extends NotificationStyle {
    public IconCompat bigPictureIcon;
    public boolean hasLargeIcon;
    public IconCompat largeIcon;

    @Override
    public final void apply(NotificationBuilderWrapper builderWrapper) {
        Notification.BigPictureStyle style = BigPictureStyleApi.setBigContentTitle(BigPictureStyleApi.createBigPictureStyle(builderWrapper.builder), this.bigContentTitle);
        IconCompat pictureIcon = this.bigPictureIcon;
        Context context = builderWrapper.context;
        if (pictureIcon != null) {
            // From API 31 on, any icon type is converted by IconApi.toIcon with the builder's
            // context.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleApi31.setBigPicture(style, IconApi.toIcon(pictureIcon, context));
            } else if (pictureIcon.getType() == 1) {
                IconCompat iconCompat = this.bigPictureIcon;
                int type = iconCompat.mType;
                Bitmap bitmap;
                // Type -1 gives a Bitmap only if mObj1 holds one, and null otherwise; type 5 is
                // converted by createLegacyIconFromAdaptiveIcon; every other type throws.
                if (type == -1) {
                    Object obj = iconCompat.mObj1;
                    bitmap = obj instanceof Bitmap ? (Bitmap) obj : null;
                } else if (type == 1) {
                    bitmap = (Bitmap) iconCompat.mObj1;
                } else if (type == 5) {
                    bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) iconCompat.mObj1, true);
                } else {
                    throw new IllegalStateException("called getBitmap() on " + iconCompat);
                }
                style = BigPictureStyleApi.setBigPicture(style, bitmap);
            }
        }
        if (this.hasLargeIcon) {
            IconCompat largeIconCompat = this.largeIcon;
            // With the flag on but no icon, the call is still made, with a null bitmap, rather
            // than skipped.
            if (largeIconCompat == null) {
                BigPictureStyleApi.setBigLargeIconBitmap(style, null);
            } else {
                BigPictureStyleApi23.setBigLargeIcon(style, IconApi.toIcon(largeIconCompat, context));
            }
        }
        if (this.summaryTextSet) {
            BigPictureStyleApi.setSummaryText(style, this.summaryText);
        }
        // On API 31 and later the picture is hidden when the notification is collapsed and no
        // content description is set.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.showBigPictureWhenCollapsed(style, false);
            BigPictureStyleApi31.setContentDescription(style, null);
        }
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
