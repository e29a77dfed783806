package unnamed

import androidx.fragment.app.Fragment
import java.util.AbstractMap.SimpleImmutableEntry

/**
 * The screens by name (a screens provider's providers): each name's screen is made by [make] from
 * the fragment class [classes] gives it, when it is first asked for (the screens provider keeps what
 * it makes, so a later read gives the same screen); a name with no class has no screen.
 */
class ScreenMap(
    private val classes: Map<String, Class<out Fragment>>,
    private val make: (String, Class<out Fragment>) -> FragmentKey,
) : AbstractMap<String, FragmentKey>() {

    override val entries: Set<Map.Entry<String, FragmentKey>>
        get() = classes.entries.mapTo(LinkedHashSet()) { (name, fragmentClass) -> SimpleImmutableEntry(name, make(name, fragmentClass)) }

    override fun containsKey(key: String): Boolean = key in classes

    override fun get(key: String): FragmentKey? = classes[key]?.let { make(key, it) }
}
