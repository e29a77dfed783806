package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.Flow

/**
 * The activation screen's top steps part (layout activation_top_steps_part, the parts registry's
 * activation part 1, ActivationStepsFragment): the current step's number and name, the steps'
 * progress image with its texts, and the connector between the second and third steps.
 */
class ActivationTopStepsPartBinding(
    private val rootView: View,
    @JvmField val currentStep: TextView,
    @JvmField val title: TextView,
    @JvmField val progressImage: ImageView,
    @JvmField val progressLayout: ActivationProgressLayoutBinding,
    @JvmField val activationTopStepsSecondToThirdProgress: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): ActivationTopStepsPartBinding {
            val progressRoot = root.requireView<View>(R.id.progress_layout)
            return ActivationTopStepsPartBinding(
                root,
                root.requireView(R.id.activation_top_steps_step_number),
                root.requireView(R.id.activation_top_steps_step_name),
                root.requireView(R.id.activation_top_steps_progress_image),
                ActivationProgressLayoutBinding(progressRoot, progressRoot.requireView(R.id.activation_top_steps_progress_texts)),
                root.requireView(R.id.activation_top_steps_second_to_third_progress),
            )
        }

        private fun <V : View> View.requireView(id: Int): V =
            ViewBindings.findChildViewById(this, id)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}

/** The steps' progress texts under the progress image: [texts] lists one text a step. */
class ActivationProgressLayoutBinding(
    private val rootView: View,
    @JvmField val texts: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** A step of the activation: its index ([ordinal], an enum's own) and its title. */
interface ActivationTopStep {
    val ordinal: Int
    val transactionTitle: CharSequence
}

/** The steps' progress: the progress image ([progressBar], a drawable) and one text a step. */
data class ActivationStepsProgress(
    @DrawableRes val progressBar: Int,
    val progressTextItems: List<CharSequence>,
)

/**
 * The activation top steps part's view model: the current step and the steps' progress (none
 * yet: the part keeps what it shows). No view-model key class is one yet; the factory gives it
 * from a bound subclass.
 */
abstract class ActivationViewModel : BaseViewModel() {
    abstract val stepsState: Flow<ActivationTopStep>
    abstract val progressState: Flow<ActivationStepsProgress?>
}

/** The progress texts' list: one text row a step. */
class ProgressAdapter(private val items: List<CharSequence>) : RecyclerView.Adapter<ProgressAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount(): Int = items.size

    companion object {
        fun withItems(items: List<CharSequence>) = ProgressAdapter(items)
    }
}
