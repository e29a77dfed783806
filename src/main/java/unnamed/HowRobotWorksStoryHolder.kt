/*
 * Inflates the story layout and hands out its views through the view-interface getters. The
 * binding is held only between createView and clearBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton

internal class HowRobotWorksStoryHolder : HowRobotWorksStoryView {

    private var _binding: HowRobotWorksStoryHolderBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if a getter runs before createView or after
     * clearBinding.
     */
    val binding get() = requireNotNull(_binding)

    override fun getRoot(): View =
        binding.root

    override fun getImage(): ImageView =
        binding.image

    override fun getCloseView(): ImageView =
        binding.closeView

    override fun getTitle(): TextView =
        binding.title

    override fun getDescription(): TextView =
        binding.description

    override fun getProgressListOrNull(): LinearLayout =
        binding.featureList

    override fun getProgressList(): LinearLayout =
        binding.progressList

    override fun getActionButton(): MaterialButton =
        binding.actionButton

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false for attachToRoot means the container only supplies layout params, and the
        // caller adds the view itself.
        val view = inflater.inflate(
            LayoutIds4.how_robot_works_story_holder,
            container,
            false
        )

        _binding = HowRobotWorksStoryHolderBinding.bind(view)
        return binding.root
    }

    override fun clearBinding() {
        // Stops this holder referencing the inflated views; getters then throw until createView
        // runs again.
        _binding = null
    }
}
