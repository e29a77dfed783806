/*
 * Launches a chooser that offers a gallery picker plus every camera app found. It returns the
 * image URI the user picked or took. createIntent makes an empty JPEG in the app's external
 * pictures dir and stores its URI in pendingUri for the camera to write into. parseResult later
 * falls back to that URI when the result carries no data, so both calls must use the same contract
 * instance.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TakePhotoContract : ActivityResultContract<Unit, Uri?>() {

    /**
     * Overwritten on every createIntent, so it always refers to the latest launch's file.
     */
    var pendingUri: Uri? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Gives a name such as IMG_<date>_<time>_. createTempFile then adds random characters, so
        // names stay unique within a second.
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val fileName: String = "IMG_${timeStamp}_"
        val storageDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Fails fast if external storage is unavailable, because getExternalFilesDir returned
        // null.
        val fileAbs = File.createTempFile(fileName, ".jpg", storageDir ?: throw IllegalStateException("Dir not found"))

        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                "com.robot.iq.fileprovider",
                fileAbs
            )
        } else {
            Uri.fromFile(fileAbs)
        }
        pendingUri = uri

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }

        val intentList = mutableListOf<Intent>()
        val resInfoList = mutableListOf<ResolveInfo>()
        val packageManager = context.packageManager

        fun addAll(baseIntent: Intent) {
            // Makes one explicit intent per matching camera activity, so the chooser lists each as
            // a separate entry.
            val list = packageManager.queryIntentActivitiesCompat(baseIntent)
            for (info in list) {
                val intent = Intent(baseIntent).apply {
                    setComponent(
                        ComponentName(
                            info.activityInfo.packageName,
                            info.activityInfo.name
                        )
                    )
                }
                intentList.add(intent)
                resInfoList.add(info)
            }
        }


        addAll(cameraIntent)

        val chooser = Intent.createChooser(pickIntent, "Select source")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())

        return chooser
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {

        if (resultCode != Activity.RESULT_OK) return null
        // A gallery pick returns its URI in data. A camera given EXTRA_OUTPUT usually returns
        // none, so the pre-created file's URI is used.
        return intent?.data ?: pendingUri

    }
}
