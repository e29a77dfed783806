/*
 * Wraps a Glide Key with an int version so cached entries for the same signature stay apart when
 * the version differs.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class VersionedKey implements Key {
    public final int version;
    public final Key signature;

    public VersionedKey(final int version, final Key signature) {
        this.version = version;
        this.signature = signature;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // The signature's bytes go in first, then the version as four big-endian bytes, so
        // versions 1 and 2 of one signature give different disk cache digests.
        this.signature.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(this.version).array());
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof VersionedKey))
            return false;
        final VersionedKey versionedKey = (VersionedKey) o;
        return this.version == versionedKey.version && this.signature.equals(versionedKey.signature);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.signature, this.version);
    }
}
