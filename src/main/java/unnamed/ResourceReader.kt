/*
 * Opens a classpath resource as an input stream, or returns null when it is absent; resource URLs
 * are read through a Firebase Performance–instrumented connection.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

object ResourceReader {
  @JvmStatic
  fun openResourceStream(path: String): InputStream? {
    val loader: ClassLoader? = ResourceReader::class.java.classLoader
    if (loader == null) {
      return ClassLoader.getSystemResourceAsStream(path)
    }
    val url: URL? = loader.getResource(path)
    if (url == null) {
      return null
    } else {
      val connection: URLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
      // Turns off the connection's use of cached data, so each call reads the resource afresh.
      connection.useCaches = false
      return connection.getInputStream()
    }
  }
}
