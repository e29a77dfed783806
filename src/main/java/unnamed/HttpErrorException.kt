/*
 * Runtime exception for failed HTTP calls, messaged from an OkHttp Response's code and message.
 */
package unnamed

import okhttp3.Response

public class HttpErrorException : RuntimeException {
  public constructor() : super(
      "Message was missing required fields.  (Lite runtime could not determine which fields were missing)."
  )

  public constructor(response: Response) :
  super("HTTP ${response.code}: ${response.message}")
}
