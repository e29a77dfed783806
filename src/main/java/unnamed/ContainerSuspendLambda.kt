/*
 * Wraps the scope, attach flag, host, container and optional id into a PartInflater, and passes it
 * to the repository to load a part container.
 */
package unnamed

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadContainer(
    partRepository: PartRepository,
    attach: Boolean,
    host: PartHost,
    container: ViewGroup,
    id: Int?
) {
    partRepository.loadPartContainer(
        inflater = PartInflater(this, attach, host, container, id)
    )
}
