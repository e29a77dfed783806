package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The language screen's list adapter base (LanguageListAdapter): a list adapter built with its
 * items' diff callback; the subclass keeps the shown list in its differ.
 */
abstract class ConfigListAdapter<T : Any>(val diffUtilLang: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()

/** The colours a language row is drawn in: the chosen language's name in the app's primary colour. */
class ResourcesProvider(private val context: Context) {
    fun languageNameColor(selected: Boolean): Int =
        context.getColor(if (selected) R.color.primary else R.color.white)
}

/**
 * The language list's callback, as the screen hands it to its adapter; the rows' taps go through
 * the view model's action (ViewModelAction 11), so the adapter calls nothing on it.
 */
class LanguageCallback

/** A view provider's view inflated for a list row in [parent] (not attached). */
fun BindingProvider.inflate(parent: ViewGroup): View =
    createView(LayoutInflater.from(parent.context), parent)

/** A language row: the language's flag (when it has one), its name, bold and coloured when chosen. */
fun ConfigViewHolder<LanguageModel, LanguageItemBinder>.bindItem(item: LanguageModel) {
    val row = binding.binding!!
    val icon = row.firstChild as ImageView
    if (item.languageIntResource != 0) icon.setImageResource(item.languageIntResource) else icon.setImageDrawable(null)
    val name = row.secondChild as TextView
    name.text = item.languageName
    name.setTextColor(resourcesProvider.languageNameColor(item.languageSelected))
    name.setTypeface(null, if (item.languageSelected) Typeface.BOLD else Typeface.NORMAL)
    row.rootView.isSelected = item.languageSelected
}

/** The language screen's state as its view shows it (the languages and the one picked). */
val LanguageSyncViewModel.uiEvents: Flow<LanguageSyncUiState> get() = uiStateFlow

/**
 * The view model the language screen asks its factory for (ViewModelPresenter: the requested class
 * is not passed; [shared] at the activity's scope): the language screen's.
 */
fun ViewModelProvider.Factory.prepareViewModel(@Suppress("UNUSED_PARAMETER") shared: Boolean): ViewModel =
    create(LanguageSyncViewModel::class.java)

/**
 * The language screen's state collected while [owner] is at least [state]: the save button is
 * enabled once a language is picked.
 */
class FragmentEventsCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val events: Flow<LanguageSyncUiState>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val fragment: LanguageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            events.collect { ui ->
                fragment.binding.binding?.fragmentChangeSaveBtn?.isEnabled = ui.currentLanguage != null
            }
        }
    }
}

/** The languages collected into the list's differ while [owner] is at least [state]. */
class AdapterItemsCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val items: Flow<List<LanguageModel>>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val adapter: LanguageListAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            items.collect { adapter.differ.submitList(it) }
        }
    }
}

/** A view model's action on a list item ([action] as the screen gives it). 11: the language screen's tapped language is picked. */
class ViewModelAction(private val viewModel: Any, private val action: Int) : (LanguageModel) -> Unit {
    override fun invoke(item: LanguageModel) {
        when (action) {
            11 -> {
                val languages = viewModel as LanguageSyncViewModel
                languages.selectedLanguageFlow.value = item
                languages.languageFlow.value = languages.languageFlow.value.map {
                    it.copy(languageSelected = it.languageTwoLettersLanguageCode == item.languageTwoLettersLanguageCode)
                }
            }
            else -> throw IllegalStateException("No view model action $action")
        }
    }
}

/** The language screen's save (FragmentClickListener 7): the picked language becomes the app's. */
internal fun LanguageFragment.saveLanguage() {
    val languages = viewModel!! as LanguageSyncViewModel
    viewLifecycleOwner.lifecycleScope.launch { languages.applyLanguageChange() }
}
