/*
 * Declares content URI selection, file unloading with a success callback, license state as
 * LiveData, clearing and view state.
 */
package unnamed

import androidx.lifecycle.LiveData

interface UploadRepository {
    fun onContentUriSelected(contentUri: String)
    fun unloadFile(file: SelectedFile, successfulUnloading: (String) -> Unit)
    fun getLicenseState(): LiveData<Boolean>
    fun setHasLicense(hasLicense: Boolean)
    fun clear()
    fun getState(): ViewState
}
