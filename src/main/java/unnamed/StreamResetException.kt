/*
 * IOException for a reset HTTP/2 stream, keeping the ErrorCode.
 */
package unnamed
import okhttp3.internal.http2.ErrorCode

import java.io.IOException

class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
