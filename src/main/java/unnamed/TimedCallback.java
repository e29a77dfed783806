/*
 * Wraps an HttpCallback so each request outcome is recorded for Firebase performance monitoring
 * before the wrapped callback sees it. A failure fills requestInfo with the request's URL, method
 * and startTime and logs it with the timer. A response goes to FirebasePerfOkHttpClient with
 * requestInfo, startTime and a timer reading. In both cases the delegate is called last.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class TimedCallback implements HttpCallback {
   public final HttpCallback delegate;
   public final HttpRequestInfo requestInfo;
   public final long startTime;
   public final Timer timer;

   public TimedCallback(HttpCallback delegate, HttpRequestSource source, Timer timer, long startTime) {
      this.delegate = delegate;
      requestInfo = new HttpRequestInfo(source);
      this.startTime = startTime;
      this.timer = timer;
   }

   @Override
   public final void onFailure(HttpCall call, IOException e) {
      HttpRequest request = call.request;
      HttpRequestInfo requestInfo = this.requestInfo;
      // Request, URL and method may each be null; any that are missing are left unset in
      // requestInfo.
      if (request != null) {
         RequestUrl url = request.url;
         if (url != null) {
            URL parsedUrl;
            try {
               // An unparsable URL is rethrown as an unchecked exception, so neither the failure
               // log nor the delegate's onFailure runs.
               parsedUrl = new URL(url.urlString);
            } catch (MalformedURLException e1) {
               throw new RuntimeException(e1);
            }
            requestInfo.setUrl(parsedUrl.toString());
         }
         String method = request.method;
         if (method != null) {
            requestInfo.setHttpMethod(method);
         }
      }
      requestInfo.setRequestStartTimeMicros(startTime);
      RequestMetricUtils.logFailure(timer, requestInfo, requestInfo);
      delegate.onFailure(call, e);
   }

   @Override
   public final void onResponse(HttpCall call, HttpResponse2 response) {
      long timerValue = timer.qtsySDbD5lyww7gYP1pQ60q();
      FirebasePerfOkHttpClient.qtsySDbD5lyww7gYP1pQ60q(response, requestInfo, startTime, timerValue);
      delegate.onResponse(call, response);
   }
}
