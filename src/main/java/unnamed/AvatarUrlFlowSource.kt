package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The image-loading priority the preload sources report (Glide's). */
typealias Priority = com.bumptech.glide.Priority

/** A source of avatar URLs to load ahead of display, at its [priority]. */
interface AvatarUrlFlowSource {

    /** The source's URLs, as a stream that changes when the avatar changes. */
    fun avatarUrlFlow(): Wrapper

    val priority: Priority
}

/** The URLs a source hands to the preloader: each emission is the list to load now. */
class Wrapper(val urls: Flow<List<String>>)

/** The avatar URL a source holds: "" (no avatar) until one is set. */
class AvatarUrlState {
    private val state = MutableStateFlow("")

    var value: String
        get() = state.value
        set(value) {
            state.value = value
        }

    fun asStateFlow(): StateFlow<String> = state
}

object StateTransforms {
    /** The URL list an avatar state gives: its URL, or nothing while it is empty. */
    @JvmStatic
    fun derive(state: AvatarUrlState): Flow<List<String>> =
        state.asStateFlow().map { url -> if (url.isEmpty()) emptyList() else listOf(url) }
}
