package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A banner's look and content (NoticeBuilder's params). Colours, the icon, the layout and the animations are
 * resource ids; 0 leaves the layout's own.
 */
class BannerConfig {
    /** The icon beside the text. */
    var icon: Int = 0
    /** The title (where an action is set, the action's label: tapping it runs the action). */
    var text: String? = null
    /** Run when the title is tapped. */
    var action: Function0<*>? = null
    var textColor: Int = 0
    var message: String? = null
    var messageColor: Int = 0
    var backgroundColor: Int = 0
    /** The icon's tint; a transparent one leaves the icon as drawn. */
    var iconTint: Int = 0
    /** Whether a tap on the banner takes it down. */
    var dismissible: Boolean = true
    /** Whether the close button shows. */
    var showClose: Boolean = false
    /** The banner's layout (its views by the ids notice_icon, notice_title, notice_message, notice_close). */
    var layoutRes: Int = 0
    /** How long the banner stays up, in milliseconds; 0 keeps it until its job is cancelled. */
    var durationMillis: Long = 0L
    /** Animations in and out, at the top of the screen and at its bottom. */
    var enterTop: Int = 0
    var enterBottom: Int = 0
    var exitTop: Int = 0
    var exitBottom: Int = 0
    /** Gravity.TOP or Gravity.BOTTOM: where the banner stands. */
    var gravity: Int = Gravity.TOP
}

/**
 * Builds a banner over an activity's content: [show] puts the view at the top (or bottom) of the activity's
 * content frame with its enter animation and returns a job; cancelling the job (or the banner's duration
 * running out, its close button, a tap when dismissible) takes the banner down with its exit animation.
 */
class NoticeBuilder(val context: Context) {
    val params = BannerConfig()

    /** The same settings under the connection banner's name for them. */
    val config: BannerConfig get() = params

    fun show(): Job {
        val job: CompletableJob = Job()
        val activity = context.findActivity() ?: return job.also { it.complete() }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return job.also { it.complete() }
        val config = params
        val atBottom = (config.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
        val layout = if (config.layoutRes != 0) config.layoutRes else R.layout.notice_banner
        val view = LayoutInflater.from(activity).inflate(layout, content, false)
        bind(view, config, job)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (atBottom) Gravity.BOTTOM else Gravity.TOP,
        )
        content.addView(view, lp)
        val enter = if (atBottom) config.enterBottom else config.enterTop
        if (enter != 0) view.startAnimation(AnimationUtils.loadAnimation(activity, enter))
        if (config.durationMillis > 0) view.postDelayed({ job.cancel() }, config.durationMillis)
        val exit = if (atBottom) config.exitBottom else config.exitTop
        job.invokeOnCompletion {
            view.post { takeDown(view, exit) }
        }
        return job
    }

    private fun bind(view: View, config: BannerConfig, job: Job) {
        val ctx = view.context
        if (config.backgroundColor != 0) view.setBackgroundColor(ContextCompat.getColor(ctx, config.backgroundColor))
        view.findViewById<ImageView>(R.id.notice_icon)?.let { icon ->
            if (config.icon != 0) {
                icon.setImageResource(config.icon)
                if (config.iconTint != 0) {
                    val tint = ContextCompat.getColor(ctx, config.iconTint)
                    if (Color.alpha(tint) != 0) icon.setColorFilter(tint)
                }
            } else {
                icon.visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.notice_title)?.let { title ->
            title.text = config.text
            title.visibility = if (config.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (config.textColor != 0) title.setTextColor(ContextCompat.getColor(ctx, config.textColor))
            val action = config.action
            if (action != null) title.setOnClickListener { action.invoke() }
        }
        view.findViewById<TextView>(R.id.notice_message)?.let { message ->
            message.text = config.message
            message.visibility = if (config.message.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (config.messageColor != 0) message.setTextColor(ContextCompat.getColor(ctx, config.messageColor))
        }
        view.findViewById<View>(R.id.notice_close)?.let { close ->
            close.visibility = if (config.showClose) View.VISIBLE else View.GONE
            close.setOnClickListener { job.cancel() }
        }
        if (config.dismissible) view.setOnClickListener { job.cancel() }
    }

    private fun takeDown(view: View, exit: Int) {
        val parent = view.parent as? ViewGroup ?: return
        if (exit == 0) {
            parent.removeView(view)
            return
        }
        val animation = AnimationUtils.loadAnimation(view.context, exit)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.post { (view.parent as? ViewGroup)?.removeView(view) }
            }
        })
        view.startAnimation(animation)
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}

/** The banners' slide animations (NoticeBuilder's enter and exit animations). */
object AnimResources {
    @JvmField val slide_in_top: Int = R.anim.slide_in_top
    @JvmField val slide_in_bottom: Int = R.anim.slide_in_bottom
    @JvmField val slide_out_top: Int = R.anim.slide_out_top
    @JvmField val slide_out_bottom: Int = R.anim.slide_out_bottom
    @JvmField val slide_in_left: Int = R.anim.slide_in_left
}

/** The connection banner's layout. */
object LayoutResources2 {
    @JvmField val layout_banner_network_error: Int = R.layout.layout_banner_network_error
}
