package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import com.google.android.material.chip.Chip

class ChipTagsObserver(
    private val kind: Int,
    private val owner: Any?,
    private val source: Any?,
): BJs3TWrp01E3p0c5sfNUSgbhTGB<Any?> {
    override fun i7DR2rPKAdxv2WrUndDMUXXXlo(obj: Any?) {
        when (kind) {
            0 -> LiveDataChain.observe(
                owner as LiveDataChain, source as LiveData<*>, obj as NetworkResult,
            )
            1 -> ListBinder.observe(
                owner as ListBinder, source as LiveData<*>, obj as NetworkResult,
            )
            else -> {
                // Each cast throws ClassCastException if the arguments do not match the kind.
                owner as AgentTextViewHolder
                source as ChipBinding
                obj as AgentMessageEntry
                if (obj.message.payload.contains("\u2980")) {
                    val splitText = obj.message
                        .run { payload.split("\u2980") }
                    owner.markwon.setMarkdown(source.text, splitText.first())

                    if (obj.isLastMessage) {
                        source.buttons.run {
                            // Removing old chips first makes childCount 0 below, so chips are
                            // rebuilt on every call.
                            removeAllViewsInLayout()
                            visibility = View.VISIBLE
                            if (childCount == 0) {
                                // the first part is the message text, the rest become chips
                                splitText.forEachIndexed { index, text ->
                                    if (index > 0) {
                                        addView(Chip(context).apply {
                                            this.text = text
                                            id = index
                                        })
                                    }
                                }
                                setOnCheckedStateChangeListener(
                                    ChipCheckedListener(7, owner, splitText)
                                )
                            }
                        }
                    } else {
                        // Earlier messages hide their chip row.
                        source.buttons.visibility = View.GONE
                    }
                } else owner.markwon.setMarkdown(
                    source.text, obj.message.payload
                )
            }
        }
    }

}
