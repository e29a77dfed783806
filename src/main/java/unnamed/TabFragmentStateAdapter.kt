/*
 * ViewPager2 adapter showing one PostOnboardingFragment per Tag.tags entry, built with the shared
 * factories and that tag.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentStateAdapter(
    fragment: Fragment,
    val viewModelFactory: ViewModelFactory,
    val bindingFactory: BindingFactory
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tags.count()
    }

    /**
     * Positions index tags directly, so page order follows Tag.tags order.
     */
    override fun createFragment(position: Int): Fragment {
        return PostOnboardingFragment(
            viewModelFactory, tags[position], bindingFactory
        )
    }

    private val tags: List<Tag> = Tag.tags
}
