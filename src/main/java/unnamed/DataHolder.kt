/*
 * Keeps one int and one untyped value whose meaning depends on the constructor used, so each
 * method only works on a holder built for it. As a byte writer, data is a ByteBuffer and type
 * counts the bytes written; writes grow the buffer, and copyRange, byteAt and the bit readers
 * accept only indexes below that count. For image encoding, data is a compress format and type is
 * the quality. For dialogs, data is a DialogHost and type is a style. onSuccess and accept run a
 * fixed task for type 0 and otherwise resume or invoke data; onResult acts only for type 0.
 */
package unnamed

import com.bumptech.glide.load.engine.Resource
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.onesignal.FCMBroadcastReceiver
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import com.bumptech.glide.load.Options

class DataHolder : ViewHolderFactory, Combiner, ClickListener, TaskCallback,
    ViewWrapperProvider, SuccessCallback {
    @JvmField
    var type: Int = 0
    @JvmField
    var data: Any? = null

    /**
     * Kind 11 gives an empty StringBuilder, kind 7 the default preset parser with type 0, and kind
     * 4 JPEG with quality 100 for combine; any other value gives an empty SparseArray for
     * getWrapper.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> {
                type = 0
                data = StringBuilder()
            }
            7 -> {
                data = PresetParser.DEFAULT
            }
            4 -> {
                data = Bitmap.CompressFormat.JPEG
                type = 100
            }
            else -> {
                data = SparseArray<Any>()
                type = 0
            }
        }
    }

    constructor(data: Any?, type: Int) {
        this.data = data
        this.type = type
    }

    // The second argument only selects this byte buffer form; its value is ignored.
    constructor(capacity: Int, stuff: Int) {
        data = ByteBuffer.allocate(capacity)
        // type starts at 0 because it counts bytes written, not capacity.
        type = 0
    }

    constructor(type: Int, data: Any?) {
        this.type = type
        this.data = data
    }

    /**
     * type keeps the style resolved from 0, which createDialog passes to ViewDialog; the theme
     * wrapper uses that style resolved once more.
     */
    constructor(context: Context) {
        val i = ViewDialog.createStyle(0, context)
        data = DialogHost(ContextThemeWrapper(context, ViewDialog.createStyle(i, context)))
        type = i
    }

    override fun createHolder(wrapper: ViewWrapper): ViewHolderBinder {
        return WrapperHolderBinder(this, wrapper)
    }

    /**
     * Passes type to the held BottomSheetBehavior and always reports the click as handled.
     */
    override fun onClick(v: View?): Boolean {
        (data as BottomSheetBehavior<*>).TC7R5KhnwsRgRXdBnY1Wc9Om6e(type)
        return true
    }

    override fun onResult(result: ProcessResult?) {
        // Only type 0 acts. For an ordered broadcast the result code is set to -1 in every case,
        // and the broadcast is also aborted when the result is marked duplicate or has pending
        // work. Unordered broadcasts are left untouched.
        when (type) {
            0 -> {
                val receiver: BroadcastReceiver = data as FCMBroadcastReceiver
                if (result == null) {
                    if (receiver.isOrderedBroadcast) {
                        receiver.setResultCode(-1)
                    }
                } else if (!result.duplicate && !result.pendingWork) {
                    if (receiver.isOrderedBroadcast) {
                        receiver.setResultCode(-1)
                    }
                } else {
                    if (receiver.isOrderedBroadcast) {
                        receiver.abortBroadcast()
                        receiver.setResultCode(-1)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Needs a holder whose data is a PresetParser, such as one from create().
     */
    fun build(): PresetConfig {
        return PresetConfig(type, data as PresetParser)
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (type) {
            // Deletes stored files that are neither named in the result list nor at the current
            // version; a file that passes either test is kept.
            0 -> {
                val store = data as FileStore
                val names = result as List<String>
                val currentVersion = store.versionProvider.currentVersion()
                val files = store.listStoredFiles()
                val size = files.size
                for (i in 0 until size) {
                    val file = files[i] as File
                    if (!names.contains(file.name)) {
                        if (FileStore.versionOf(file) != currentVersion) {
                            FileStore.deleteFile(file)
                        }
                    }
                }
            }
            else -> {
                // Any other type resumes the held coroutine with the result.
                val coroutine: Coroutine = data as CancellableCoroutine
                coroutine.resume(result)
            }
        }
    }

    override fun getWrapper(globalViewType: Int): ViewWrapper {
        // A missing entry throws IllegalArgumentException through requireNotNull.
        val wrapper = (data as SparseArray<*>)[globalViewType] as ViewWrapper?
        requireNotNull(wrapper) {
            "Cannot find the wrapper for global view type $globalViewType"
        }
        return wrapper
    }

    override fun accept(th: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (type) {
            // Type 0 ignores the argument and opens a socket to the configured URL with the
            // connection's listener; other types pass the argument to the held function.
            0 -> {
                val connection = data as SocketConnection
                val client = connection.client
                val listener = connection.listener
                val config = client.config
                val builder = RequestBuilder()
                val url = config.url
                builder.url(url)
                val request = builder.build()
                client.connector.openSocket(
                    request,
                    listener
                )
            }
            else -> (data as (Any?) -> Any).invoke(th)
        }
    }

    fun createDialog(): ViewDialog {
        val context = (data as DialogHost).context
        val dialog = ViewDialog(type, context)
        val host = data as DialogHost
        val customTitleView = host.customTitleView
        val controller = dialog.controller
        // A custom title view takes precedence, and the title and icon are then not applied.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = host.title
            if (title != null) {
                controller.title = title
                val titleView = controller.titleView
                if (titleView != null) {
                    titleView.text = title
                }
            }
            val icon = host.icon
            if (icon != null) {
                controller.icon = icon
                controller.iconId = 0
                val iconView = controller.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    controller.iconView.setImageDrawable(icon)
                }
            }
        }
        // The list is built only when the host has an adapter. Its layout comes from the
        // controller, and item clicks are wired only when the host has a click listener.
        if (host.adapter != null) {
            val listLayout = controller.listLayout
            val listView = host.inflater.inflate(
                listLayout,
                null
            ) as RecycleListView
            val itemLayout =
                if (host.singleChoice) {
                    controller.singleChoiceItemLayout
                } else {
                    controller.listItemLayout
                }
            var adapter: ListAdapter? = host.adapter
            if (adapter == null) {
                adapter = CheckedItemAdapter(
                    host.context,
                    itemLayout
                )
            }
            controller.adapter = adapter
            controller.checkedItem = host.checkedItem
            if (host.onClickListener != null) {
                listView.onItemClickListener =
                    ItemClickListener(0, host, controller)
            }
            if (host.singleChoice) {
                // Choice mode 1 is ListView single choice.
                listView.setChoiceMode(1)
            }
            controller.listView = listView
        }
        // Every dialog is cancelable, including by a touch outside, and gets no cancel or dismiss
        // listener; only a key listener from the host is carried over.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener = (data as DialogHost).onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    fun writeBytes(data: ByteArray) {
        // Growth leaves 1024 bytes of slack past the needed size; for example, 10 bytes written
        // and 5 more into a 12-byte buffer grows it to 1039.
        if ((this.data as ByteBuffer).capacity() < type + data.size) {
            val pos = type + data.size + 1024
            grow(pos)
        }
        (this.data as ByteBuffer).put(data)
        // type is the write length that copyRange and byteAt check against.
        type += data.size
    }

    fun writeByte(i: Int) {
        if ((data as ByteBuffer).capacity() < type + 1) {
            // The needed size is type + 1, and growth to type + 1024 leaves 1023 spare bytes after
            // this write.
            val pos = type + 1024
            grow(pos)
        }
        (data as ByteBuffer).put(i.toByte())
        type++
    }

    /**
     * Copies the whole old buffer from offset 0 into a new one of size i, then restores the old
     * write position so later puts continue after the written bytes. i must be no smaller than the
     * old capacity, or the put throws BufferOverflowException.
     */
    fun grow(i: Int) {
        val b = ByteBuffer.allocate(i)
        val p = (data as ByteBuffer).position()
        ((data as ByteBuffer) as Buffer).position(0)
        b.put(data as ByteBuffer)
        (b as Buffer).position(p)
        data = b
    }

    fun copyRange(beginIndex: Int, endIndex: Int): ByteArray {
        val length = endIndex - beginIndex
        // Accepts 0 <= beginIndex <= endIndex <= type; the message reports type as the length.
        require(!(length < 0 || beginIndex < 0 || type < endIndex)) {
            String.format(
                "Bad range: beginIndex=%d, endIndex=%d, length=%d", beginIndex, endIndex, type
            )
        }
        val b = ByteArray(length)
        if (length != 0) {
            // Reads the backing array directly, which lines up with buffer indexes because
            // allocate gives an array at offset 0.
            System.arraycopy((data as ByteBuffer).array(), beginIndex, b, 0, length)
        }
        return b
    }

    fun byteAt(i: Int): Byte {
        if (i < 0 || type <= i) {
            throw IndexOutOfBoundsException(String.format("Bad index: index=%d, length=%d", i, type))
        }
        return (data as ByteBuffer).get(i)
    }

    /**
     * Bit i lives in byte i / 8 at bit i % 8, counted from the least significant; for example, bit
     * 10 is mask 4 of byte 1.
     */
    fun isBitSet(i: Int): Boolean {
        val i2 = i / 8
        val b: Byte = byteAt(i2)
        val b1 = 1 shl i % 8
        return b1 and b.toInt() != 0
    }

    // Reads bitCount bits starting at position[0], least significant first, and advances position[0].
    fun getBit(position: IntArray, bitCount: Int): Int {
        // Example: with position [3] and bitCount 4, bits 3 to 6 are read; if only bits 3 and 5
        // are set, the result is 1 + 4 = 5 and position becomes 7.
        val start = position[0]
        var weight = 1
        var result = 0
        for (i in 0 until bitCount) {
            if (isBitSet(start + i)) {
                result += weight
            }
            weight *= 2
        }
        position[0] += bitCount
        return result
    }

    /**
     * Compresses the bitmap with the held format and type as the quality, then recycles the source
     * resource once its bytes are taken.
     */
    override fun combine(resource: Resource<*>, options: Options): Resource<*> {
        val bos = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(
            data as Bitmap.CompressFormat,
            type,
            bos
        )
        resource.recycle()
        return BytesItem(bos.toByteArray())
    }

    companion object {
        @JvmStatic
        fun create(): DataHolder {
            // Kind 7 yields the default preset parser that build() needs.
            return DataHolder(7)
        }
    }
}
