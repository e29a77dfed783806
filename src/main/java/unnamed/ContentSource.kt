/*
 * Exposes the file at a given path as observable LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

interface ContentSource {
    fun observeFile(path: String): LiveData<ContentFile>
}
