package unnamed

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit's Gson converter (converter-gson, which the app's RetrofitProvider names but no
 * registry in the build serves yet): JSON bodies in and out through [gson].
 */
class GsonConverters(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
        Converter<ResponseBody, Any?> { body -> body.use { gson.fromJson<Any?>(it.charStream(), type) } }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ) = Converter<Any?, RequestBody> { value -> gson.toJson(value, type).toRequestBody(JSON) }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
