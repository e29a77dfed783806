package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Views of one account row (layout item_robot_account): the row, its icon, name, balance and currency. */
class AccountRowViews(
    val accountContainer: LinearLayout,
    val accountIcon: ImageView,
    val accountName: TextView,
    val accountBalance: TextView,
    val accountCurrency: TextView,
)

/**
 * The robot account sheet's row provider, as BindingFactory makes it: keeps the row's views while
 * they live (variant, and accountLayout: the same views, as the holder reads them).
 */
class AccountItemBinding : BindingProvider {
    var variant: AccountRowViews? = null
        private set

    val accountLayout: AccountRowViews?
        get() = variant

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.item_robot_account, container, false) as LinearLayout
        variant = AccountRowViews(
            view,
            view.findViewById<ImageView>(R.id.account_item_icon)!!,
            view.findViewById<TextView>(R.id.account_item_name)!!,
            view.findViewById<TextView>(R.id.account_item_balance)!!,
            view.findViewById<TextView>(R.id.account_item_currency)!!,
        )
        return view
    }

    override fun onDestroyView() {
        variant = null
    }

    /** Creates the row's view for the list [parent] (the list attaches it). */
    fun init(parent: ViewGroup): View = bindToParent(this, parent)
}
