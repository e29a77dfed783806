/*
 * Rejects pixel sizes with either side below 0x4b; other sizes pass only while a periodically
 * refreshed count of this process's open file descriptors stays below 0x2ee.
 */
package unnamed

import coil.size.PixelSize
import coil.size.Size
import java.io.File

object FileDescriptorSizeChecker : SizeResolverBase() {
  @Volatile var checkCounter = 0

  val fdDir = File("/proc/self/fd")

  @Volatile private var hasFdCapacity = true

  override fun isSizeValid(size: Size) = when {
    size is PixelSize && (size.width < 0x4b || size.height < 0x4b) -> false
    else -> {
      synchronized(this@FileDescriptorSizeChecker) {
        // Re-count the open file descriptors only every 50 checks
        if (checkCounter++ >= 0x32) {
          checkCounter = 0
          // If listing the fd directory returns null, capacity is assumed available.
          hasFdCapacity = fdDir.list()?.let {
            it.size < 0x2ee
          } ?: true
        }
        hasFdCapacity
      }
    }
  }
}
