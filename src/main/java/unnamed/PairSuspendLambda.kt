/*
 * Sends the bitmap and file pair to pairChannel, suspending until the channel accepts it.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File

suspend inline fun UpperFullInfoAdapter.runSendPair(pair: Pair<Bitmap, File>) {
    pairChannel.send(element = pair)
}
