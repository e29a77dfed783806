/*
 * Binds the chat screen's views to a chat view model and routes button presses back to the view
 * model and the hosting fragment. Each observable view-model field has a registration slot, from 0
 * for agents to 6 for connection-state visibility. A change in a slot sets one bit in mDirtyFlags
 * through onFieldChange. executeBindings takes those bits under the lock, clears them, and updates
 * only the views whose masks match. Setting a new view model adds bit 0x100, so every slot is read
 * again. The first bind, bit 0x200, also attaches the three click listeners, whose source ids lead
 * to onDotClick.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.ui.chat.JivoChatFragment
import kotlinx.coroutines.isActive

/**
 * Each cast takes the slot that mapBindings filled for one view, in the order the base constructor
 * expects; index 0 is the root container, and indices 1 and 4 are taken in init.
 */
class ChatInputBinding private constructor(root: View, bindings: Array<Any?>) : JivoChatBinding(
    root,
    bindings[7] as AppCompatImageButton?,
    bindings[11] as AppCompatTextView?,
    bindings[13] as ProgressBar?,
    bindings[5] as TextView?,
    bindings[12] as CardView?,
    bindings[14] as TextView?,
    bindings[0] as ConstraintLayout?,
    bindings[6] as LinearLayoutCompat?,
    bindings[8] as TextInputEditText?,
    bindings[3] as RecyclerView?,
    bindings[9] as MaterialButton?,
    bindings[2] as MaterialToolbar?
), DotClickCallback {

    // Bits 0x1..0x40 mark changed view-model fields, 0x100 a new view model, 0x200 the first bind.
    var mDirtyFlags: Long = -1L
    /**
     * Overlay shown instead of the message list and footer while the connection state is visible.
     */
    val connectionStateLayout: LinearLayoutCompat
    /**
     * Shows who is typing; INVISIBLE rather than GONE when nobody types, so the layout keeps its
     * space.
     */
    val typingIndicator: AppCompatTextView
    /**
     * Each listener passes its source id to onDotClick: 3 for send, 1 for reconnect, 2 for attach.
     */
    val sendDotClickListener: DotClickListener
    val reconnectDotClickListener: DotClickListener
    val attachDotClickListener: DotClickListener

    /**
     * Public entry point: looks up 15 view slots under root, filling slots 10 to 14 from
     * sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 15, sViewsWithIds))

    /**
     * Clears the tags the layout used to mark bound views, then tags the root with this binding so
     * it can be found again from the view.
     */
    init {
        attachButton.setTag(null)
        reconnectButton.setTag(null)
        container.setTag(null)
        footer.setTag(null)
        inputText.setTag(null)
        connectionStateLayout = bindings[1] as LinearLayoutCompat
        connectionStateLayout.setTag(null)
        typingIndicator = bindings[4] as AppCompatTextView
        typingIndicator.setTag(null)
        messagesList.setTag(null)
        sendButton.setTag(null)
        toolbar.setTag(null)
        root.setTag(BindingIds.dataBinding, this)
        sendDotClickListener = DotClickListener(3, 0, this)
        reconnectDotClickListener = DotClickListener(1, 0, this)
        attachDotClickListener = DotClickListener(2, 0, this)
        // Replaces the -1 start value with only the first-bind bit, so the first pass attaches
        // click listeners and reads every slot.
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Slot 3 handler; only field id 0 counts as a change, and a true result asks the framework to
     * rebind.
     */
    fun onChangeViewModelIsInputEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so the
     * numbers here must stay in step with it. Slot 0 (agents) is handled inline, and the other
     * slots go to their own methods.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeViewModelIsSendEnabled(fieldId)
            2 -> onChangeViewModelIsAttachVisible(fieldId)
            3 -> onChangeViewModelIsInputEnabled(fieldId)
            4 -> onChangeViewModelIsAttachEnabled(fieldId)
            5 -> onChangeViewModelTypingAgents(fieldId)
            6 -> onChangeViewModelIsConnectionStateVisible(fieldId)
            else -> false
        }
    }

    /**
     * Slot 4 handler; marks attach-enabled dirty.
     */
    fun onChangeViewModelIsAttachEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        // Takes and resets the flags in one lock, so a field change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // With no view model, every value below keeps its default: false, null or visibility 0.
        val viewModel = this.viewModel
        var agents: List<AgentUi>? = null
        var sendEnabled = false
        var attachVisibility = 0
        var inputEnabled = false
        var attachEnabled = false
        var typingAgents: List<AgentUi>? = null
        var connectionStateVisibility = 0
        var contentVisibility = 0
        // 0x37f covers all seven field bits plus the new-view-model and first-bind bits; other
        // bits skip reading the model.
        if ((dirtyFlags and 0x37fL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                val agentsData = viewModel?.agents
                // Moves the observer for slot 0 to the current object, so a replaced view model
                // stops driving this binding from its old data.
                updateRegistration(0, agentsData)
                agents = agentsData?.latestValue() as List<AgentUi>?
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val sendEnabledData = viewModel?.isSendEnabled
                updateRegistration(1, sendEnabledData)
                // safeUnbox turns a missing value into false, so a null view model disables the
                // send button.
                sendEnabled = ViewDataBinding.safeUnbox(sendEnabledData?.latestValue() as Boolean?)
            }
            val attachVisibleFlags = dirtyFlags and 0x304L
            if (attachVisibleFlags != 0L) {
                val attachVisibleData = viewModel?.isAttachVisible
                updateRegistration(2, attachVisibleData)
                val attachVisible = ViewDataBinding.safeUnbox(attachVisibleData?.latestValue() as Boolean?)
                if (attachVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (attachVisible) 32768L else 16384L
                }
                // 0 is VISIBLE and 8 is GONE, so a hidden attach button frees its space.
                attachVisibility = if (attachVisible) 0 else 8
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val inputEnabledData = viewModel?.isInputEnabled
                updateRegistration(3, inputEnabledData)
                inputEnabled = ViewDataBinding.safeUnbox(inputEnabledData?.latestValue() as Boolean?)
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val attachEnabledData = viewModel?.isAttachEnabled
                updateRegistration(4, attachEnabledData)
                attachEnabled = ViewDataBinding.safeUnbox(attachEnabledData?.latestValue() as Boolean?)
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val typingAgentsData = viewModel?.typingAgents
                updateRegistration(5, typingAgentsData)
                typingAgents = typingAgentsData?.latestValue() as List<AgentUi>?
            }
            val connectionStateFlags = dirtyFlags and 0x340L
            if (connectionStateFlags != 0L) {
                val connectionStateData = viewModel?.isConnectionStateVisible
                updateRegistration(6, connectionStateData)
                val connectionStateVisible = ViewDataBinding.safeUnbox(connectionStateData?.latestValue() as Boolean?)
                if (connectionStateFlags != 0L) {
                    dirtyFlags = if (connectionStateVisible) {
                        dirtyFlags or 0x800L or 8192L
                    } else {
                        dirtyFlags or 0x400L or 4096L
                    }
                }
                // The two values are always opposite: a visible connection overlay (0) makes the
                // content INVISIBLE (4), and the reverse.
                connectionStateVisibility = if (connectionStateVisible) 0 else 4
                contentVisibility = if (connectionStateVisible) 4 else 0
            }
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            attachButton.isEnabled = attachEnabled
        }
        // Only on the first bind, since the listeners never change afterward.
        if ((dirtyFlags and 0x200L) != 0L) {
            attachButton.setOnClickListener(attachDotClickListener)
            reconnectButton.setOnClickListener(reconnectDotClickListener)
            sendButton.setOnClickListener(sendDotClickListener)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            attachButton.visibility = attachVisibility
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            footer.visibility = contentVisibility
            connectionStateLayout.visibility = connectionStateVisibility
            messagesList.visibility = contentVisibility
        }
        // Disabled input shows the contact-info hint instead of the message placeholder.
        if ((dirtyFlags and 0x308L) != 0L) {
            val input = inputText
            input.hint = input.context.getString(
                if (inputEnabled) Strings.input_message_placeholder else Strings.chat_input_status_contact_info
            )
            input.isEnabled = inputEnabled
        }
        // Worked example: one typist gives their full name. Two typists give two short names. Five
        // typists give two short names plus the number 3, which is the remaining count. With null
        // or an empty list the text is left as it was and only hidden.
        if ((dirtyFlags and 0x320L) != 0L) {
            val view = typingIndicator
            val typing = typingAgents
            val noneTyping = typing == null || typing.isEmpty()
            view.visibility = if (noneTyping) 4 else 0
            if (typing != null && !noneTyping) {
                val context = view.context
                view.text = when (typing.size) {
                    1 -> context.getString(Strings.chat_system_one_agent_typing, typing[0].name)
                    2 -> context.getString(
                        Strings.chat_system_two_agents_typing,
                        NameFormatter.shortName(typing[0].name),
                        NameFormatter.shortName(typing[1].name)
                    )
                    else -> context.getString(
                        Strings.chat_system_few_agents_typing,
                        NameFormatter.shortName(typing[0].name),
                        NameFormatter.shortName(typing[1].name),
                        typing.size - 2
                    )
                }
            }
        }
        // Send-enabled bit; the value comes from slot 1 or is false with no view model.
        if ((dirtyFlags and 0x302L) != 0L) {
            sendButton.isEnabled = sendEnabled
        }
        // The toolbar is rebuilt when agents change, when a new view model is set, or on the first
        // bind. Theme attributes come first, with string and drawable resources used when an
        // attribute is missing.
        if ((dirtyFlags and 0x301L) != 0L) {
            val toolbar = this.toolbar
            val context = toolbar.context
            val typedArray = context.theme.obtainStyledAttributes(Styles.Widget_JivoSDK_Toolbar, Styleables.JivoSDKToolbar)
            var logo: Drawable? = typedArray.getDrawable(Styleables.JivoSDKToolbar_logo)
            if (logo == null) {
                logo = ContextHelper.getDrawable(context, Drawables.jivo_sdk_vic_logo)
            }
            val hideLogo = typedArray.getBoolean(Styleables.JivoSDKToolbar_hideLogo, false)
            var title: String = typedArray.getString(Styleables.JivoSDKToolbar_title)
                ?: context.getString(Strings.chat_title_placeholder)
            val subtitle: String = typedArray.getString(Styleables.JivoSDKToolbar_subtitle)
                ?: context.getString(Strings.chat_subtitle_placeholder)
            // A TypedArray must be recycled after use; every value needed is read before this
            // line.
            typedArray.recycle()
            // Agents count only when active and not offline; this list drives both the title and
            // which image the toolbar shows. No agents yet (no view model, or no value) count as
            // none.
            val activeAgents = agents.orEmpty().filter { it.isActive && it.status !is AgentStatus.Offline }
            // Worked example: active agents named "X Y" and "Z W" give the title "X, Z". A single
            // active agent gives their full name. With none, the themed or placeholder title
            // stays.
            if (activeAgents.isNotEmpty()) {
                if (activeAgents.size == 1) {
                    title = activeAgents[0].name
                } else {
                    // Several agents: join their first names.
                    val builder = SpannableStringBuilder()
                    activeAgents.forEachIndexed { index, agent ->
                        builder.append(agent.name.split(" ").first())
                        if (index < activeAgents.size - 1) {
                            builder.append(", ")
                        }
                    }
                    title = builder.toString()
                }
            }
            toolbar.title = title
            toolbar.subtitle = subtitle
            // The image chosen depends on the active-agent count. With none, the logo is cropped
            // to a 40dp circle. With one, that agent's photo is used, with a bot or empty-avatar
            // placeholder. With several, the logo is cleared.
            if (!hideLogo) {
                val imageLoader = ImageLoaders.imageLoader(context)
                val request = ImageRequestBuilder(toolbar.context)
                if (activeAgents.isEmpty()) {
                    request.data = logo
                    request.size(Dimensions.dpToPx(40))
                    request.transformations(CircleTransformation())
                    request.target = ToolbarLogoTarget(toolbar)
                    request.resolvedLifecycle = null
                    request.resolvedSizeResolver = null
                    request.resolvedScale = null
                } else if (activeAgents.size == 1) {
                    request.data = activeAgents[0].photo
                    request.errorResId = Drawables.jivo_sdk_vic_avatar_empty
                    request.errorDrawable = null
                    request.placeholderResId = if (AgentUtils.isBot(activeAgents[0])) {
                        Drawables.jivo_sdk_ic_avatar_bot
                    } else {
                        Drawables.jivo_sdk_vic_avatar_empty
                    }
                    request.placeholderDrawable = null
                    request.size(Dimensions.dpToPx(40))
                    request.transformations(CircleTransformation())
                    request.target = ToolbarAvatarTarget(toolbar, toolbar, toolbar)
                    request.resolvedLifecycle = null
                    request.resolvedSizeResolver = null
                    request.resolvedScale = null
                } else if (activeAgents.size > 1) {
                    toolbar.logo = null
                }
                imageLoader.enqueue(request.build())
            } else {
                toolbar.logo = null
            }
        }
    }

    /**
     * Marks every slot dirty through 0x100, notifies property id 3, then schedules a rebind.
     */
    override fun setViewModel(viewModel: ChatViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    // Source ids: 1 reconnect, 2 attach, 3 send.
    override fun onDotClick(sourceId: Int) {
        // Set only when registered permission listeners took the notification request, so the
        // system prompt is skipped.
        var handled = false
        when (sourceId) {
            // Reconnect asks the socket service, started through the application context, to
            // reconnect; it does nothing without a view model.
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = viewModel.contextProvider.appContext()
                    val intent = Intent(context, JivoWebSocketService::class.java)
                    intent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RECONNECT"
                    context.startService(intent)
                }
            }
            // Attach opens the fragment's content picker for any MIME type.
            2 -> {
                val fragment: JivoChatFragment? = this.fragment
                if (fragment != null) {
                    fragment.contentResultCallback.launch("*/*")
                }
            }
            // Send reads the text from the fragment's own binding. Blank or whitespace-only text
            // is not sent and is left in the field. Otherwise the field is cleared before the text
            // message is handed to the view model.
            3 -> {
                val fragment: JivoChatFragment? = this.fragment
                if (fragment != null) {
                    val message = fragment.binding.inputText.text.toString()
                    if (!message.isBlank()) {
                        fragment.binding.inputText.text?.clear()
                        fragment.viewModel.sendMessage(ClientMessage.createText(message))
                    }
                    // From API 33 on, posting notifications needs a runtime permission. This step
                    // runs on every send press, including blank ones.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ContextHelper.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS")
                        // Registered listeners handle the request; otherwise ask the system.
                        val listeners = PermissionListenerRegistry.listeners
                        // Drops references whose target is gone, puts the live ones back, and
                        // gives each one's target to the handler.
                        val alive = listeners.filter { it.get() != null }
                        listeners.clear()
                        if (alive.isNotEmpty()) {
                            listeners.addAll(alive)
                            for (reference in listeners) {
                                PermissionRequestHandlers.handle(reference.get())
                            }
                            handled = true
                        }
                        if (!handled) {
                            fragment.pushNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    }
                }
            }
        }
    }

    /**
     * Slot 5 handler; marks typing agents dirty.
     */
    fun onChangeViewModelTypingAgents(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 handler; marks send-enabled dirty.
     */
    fun onChangeViewModelIsSendEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * True while any bit waits for executeBindings, including the first-bind bit set in init.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Slot 6 handler; marks connection-state visibility dirty, which drives the overlay, footer
     * and list together.
     */
    fun onChangeViewModelIsConnectionStateVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 handler; marks attach visibility dirty.
     */
    fun onChangeViewModelIsAttachVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Maps view ids that carry no binding expression to their slots in the 15-entry array passed
     * to mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(Ids.appbar, 10)
            sViewsWithIds.put(Ids.banner, 11)
            sViewsWithIds.put(Ids.connectionState, 12)
            sViewsWithIds.put(Ids.connectingView, 13)
            sViewsWithIds.put(Ids.connectionStateName, 14)
        }
    }
}
