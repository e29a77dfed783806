package unnamed

import com.google.gson.Gson

class ApiServiceProvider(
    val module: Logger,
    val interceptorProvider: IP39G78oNz,
    val index: Int,
) : Provider2 {

    override fun get(): Any = when (index) {
        0 -> {
            val interceptor = interceptorProvider.get() as AbstractHeaderInterceptor
            val builder = oJGCS6IZbO55CXb6RNjyfKFSLJC()
            builder.qWAqGE7sU471bnrXFCCar4jD3G2k(BackendHost.baseUrl("http://203.0.113.10:9336/"))
            val client = Callback.createClient(interceptor)
            builder.pJpzcw1fimz1h63ACitxOBDfnp1d = client
            builder.i7DR2rPKAdxv2WrUndDMUXXXlo(ZbAvYSJmcS7Rc5dfaQnL5zmamApC(Gson()))
            val api = builder.Iu5vW6B6JonEa7HWl3aUwr()
                .LsU0oTJ9nJ3gNEUEfNFUqTwknGI(SessionTokenApi::class.java) as SessionTokenApi
            PreferenceKeys.checkNotNull(api)
            api
        }
        else -> {
            val interceptor = interceptorProvider.get() as AbstractHeaderInterceptor
            val builder = oJGCS6IZbO55CXb6RNjyfKFSLJC()
            builder.qWAqGE7sU471bnrXFCCar4jD3G2k(BackendHost.baseUrl("https://backend.example/"))
            val client = Callback.createClient(interceptor)
            builder.pJpzcw1fimz1h63ACitxOBDfnp1d = client
            builder.i7DR2rPKAdxv2WrUndDMUXXXlo(ZbAvYSJmcS7Rc5dfaQnL5zmamApC(Gson()))
            val api = builder.Iu5vW6B6JonEa7HWl3aUwr()
                .LsU0oTJ9nJ3gNEUEfNFUqTwknGI(ApiService::class.java) as ApiService
            PreferenceKeys.checkNotNull(api)
            api
        }
    }
}
