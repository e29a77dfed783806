package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/**
 * @param bindingFactory - [BindingFactory] 解析 item 布局的工厂
 * @param binding - [ListBinding] 用来保存 XML 布局扩展出来的 viewBinding 中的对象
 */
abstract class BaseAssetSelectionBottomSheet<VB : ViewBinding, VM : TradingAssetViewModel>(
    val bindingFactory: BindingFactory, binding: ListBinding
) : BaseFragment<VM>() {

    /** The sheet's view model as its subclass creates it; [BaseFragment] reads it in onCreate. */
    abstract val lazyViewModel: Lazy<VM>

    override fun provideResult(): Lazy<VM> = lazyViewModel

    /**
     * The same ListBinding object is held twice: as ScreenViewBinder for inflate and clear, and as
     * listBinding for view access.
     */
    private val bindingHolder: ScreenViewBinder = binding
    protected val listBinding = binding

    /** The assets' list while the view lives, else null (its updater and layout listener read it). */
    internal val assetList: androidx.recyclerview.widget.RecyclerView? get() = view?.let { listBinding.recyclerView }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The returned view comes from the held binding, so listBinding fields are only usable
        // between onCreateView and onDestroyView.
        return bindingHolder.inflate(inflater, container)
    }

    /**
     * Clearing runs before super.onDestroyView so the held views are released while the fragment
     * still tears down its view.
     */
    final override fun onDestroyView() {
        bindingHolder.clear()
        super.onDestroyView()
    }

    // 负责 UI 元素的声明（类型、事件）、协程事件的订阅
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置 recyclerView 的 adapter，用户点击其中某一项时交给 viewModel 处理
        listBinding.recyclerView.adapter = TradingAssetAdapter(bindingFactory, viewModel!!::changeCheckStatus)
        listBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 绑定 XML 布局中的 item, 点击后触发
        listBinding.itemBinding!!.apply {
            val clickListener = View.OnClickListener {
                viewModel!!.updateSelectionMode(true)
            }
            // Switch, title and description share one listener, so a tap on any of them enters
            // selection mode.
            listOf(itemSwitch, itemTitle, itemDescription).forEach {
                it.setOnClickListener(clickListener)
            }
            assetsSelectionCloseButton.setOnClickListener {
                viewModel!!.updateSelectionMode(false)
            }
        }

        // viewModel is cast to AssetSelectionViewModel; any other type throws ClassCastException.
        val selectionEnabled = (viewModel!! as AssetSelectionViewModel).selectionEnabledReadOnly
        val selectionEnabledOwner = viewLifecycleOwner
        selectionEnabledOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED; the view lifecycle ends it with the view.
            selectionEnabledOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectionEnabled.collect { isSelectionEnabled(it) }
            }
        }

        val selectionFlow = (viewModel!! as AssetSelectionViewModel).selectionFlow
        val selectionFlowOwner = viewLifecycleOwner
        selectionFlowOwner.lifecycleScope.launch {
            selectionFlowOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectionFlow.collect { selectedAssets ->
                    val oldChanged = selectedAssets.oldAssets.toHashMap()
                    val newChanged = selectedAssets.newAssets.toHashMap()
                    selectedAssets.tApp().updateAssetCheckStatus(this@BaseAssetSelectionBottomSheet, oldChanged, newChanged)
                }
            }
        }

        val manualSelectionState = (viewModel!! as AssetSelectionViewModel).manualSelectionState
        val manualSelectionOwner = viewLifecycleOwner
        manualSelectionOwner.lifecycleScope.launch {
            manualSelectionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                manualSelectionState.collect { setSwitchWhileCheckManual(it) }
            }
        }

        // RecyclerView 完成布局后触发监听
        listBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(RecyclerViewLayoutListener(this))
    }

    /** In selection mode the row shows the button that leaves it. */
    private fun isSelectionEnabled(enabled: Boolean) {
        listBinding.itemBinding?.assetsSelectionCloseButton?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** The row's switch shows whether the assets are picked by hand. */
    private fun setSwitchWhileCheckManual(manual: Boolean) {
        listBinding.itemBinding?.itemSwitch?.isChecked = manual
    }
}

/** A copy of the map as a HashMap (the check-status update takes them so). */
private fun <K, V> Map<K, V>.toHashMap(): HashMap<K, V> = HashMap(this)
