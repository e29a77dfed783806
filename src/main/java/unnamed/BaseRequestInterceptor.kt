package unnamed

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Response

abstract class BaseRequestInterceptor(originProvider: AppDataChecker) : Interceptor {
    final override fun intercept(chain: InterceptorChain): Response {

        val realChain = chain
        val request = realChain.request()
        val builder = request.newBuilder()
        // This cast means the interceptor only works when the subclass is
        // LanguageViewModel.
        val interceptor = this as LanguageViewModel
        builder.header("origin", "https://broker.example")
        // When stateA is null the value is empty, which is sent as both aff and
        // afftrack.
        val aff: String = interceptor.appDataRepository.stateA.value?.run { affiliateId }.orEmpty()
        val locale = CacheKeys.buildKey(interceptor.languageList.current())
        val ssid = interceptor.appDataRepository.tokenFlow.value?.token.orEmpty()
        val appInfo = StringTools.combine(" Test", interceptor.applicationVersionProvider.getVersion())
        // A missing token likewise shows up as an empty ssid in the cookie.
        val cookie = "lang=$locale; ssid=$ssid; platform=162; platform_version=$appInfo; aff=$aff; afftrack=$aff"
        builder.header("Cookie", cookie)
        // The URL is rebuilt unchanged, so only the headers differ from the incoming request.
        val url = request.url.newBuilder().build()
        builder.url(url)

        val newRequest = builder.build()
        newRequest.toString()
        val res = realChain.proceed(newRequest)
        res.toString()
        return res
    }
}

/** The request interceptor under the name its providers and the API client take it by. */
typealias AbstractHeaderInterceptor = BaseRequestInterceptor
