package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton

internal class HowRobotWorksStoryHolder : HowRobotWorksStoryView {

    private var _binding: CaptchaBinding? = null
    /**
     * Throws if read before inflate or after clearBinding, so view accessors are valid only in
     * between.
     */
    val binding get() = requireNotNull(_binding)

    override val root: View
        get() = binding.root

    override val image: ImageView
        get() = binding.image

    override val closeView: ImageView
        get() = binding.closeView

    override val title: TextView
        get() = binding.title

    override val description: TextView
        get() = binding.description

    override val featureList: LinearLayout
        get() = binding.featureList

    override val progressList: LinearLayout
        get() = binding.progressList

    override val actionButton: MaterialButton
        get() = binding.actionButton

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            LayoutIds4.how_robot_works_story_holder,
            container,
            false
        )

        // Binds the freshly inflated view, which is not attached to container because attachToRoot
        // is false.
        _binding = CaptchaBinding.bind(view)
        return binding.root
    }

    /**
     * Dropping the binding releases view references; inflate must run again before any view
     * accessor is used.
     */
    override fun clearBinding() {
        _binding = null
    }
}
