/*
 * Bundles a value with its serialization format, type info, charset and content type; headers
 * start null and may be assigned later.
 */
package unnamed

import java.nio.charset.Charset
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.SerialFormat

class FormPart(
    val format: SerialFormat,
    val value: Any,
    val typeInfo: TypeInfo,
    val charset: Charset,
    val contentType: ContentType
) {
    var headers: Headers? = null
    val rawValue = value
}
