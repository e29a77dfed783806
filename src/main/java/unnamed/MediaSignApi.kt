/*
 * Declares media network calls: signing a file name for a client, site and public id, uploading a
 * body to a given URL with an optional metadata header, and fetching a path. Each call returns
 * LiveData of NetworkResult.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.fensanix.sdk.model.pojo.media.MediaSignResponse

interface MediaSignApi {

	@BaseUrl("url:api")
	@PostRequest("/api/1.0/auth/media/sign/put")
	fun signPutMedia(@FormField("file_name") fileName: String, @FormField("client_id") clientId: String,
					 @FormField("site_id") siteId: Long, @FormField("public_id") widgetId: String): LiveData<NetworkResult<MediaSignResponse>>

	@Upload
	fun uploadFile(
			@HeaderValue("x-metadata") metadata: String?,
			@TargetUrl url: String?,
			@RequestContent body: UploadBody
	): LiveData<NetworkResult<Void>>

	@Fetch
	fun fetchMedia(@TargetUrl path: String): LiveData<NetworkResult<Void>>
}
