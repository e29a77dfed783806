package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of the account screen's balance part (layout account_balance_part): the balance and its deposit and withdraw buttons. */
class AccountBalancePartBinding(
    val rootView: ConstraintLayout,
    val balanceText: TextView,
    val deposit: ButtonBinding,
    val withdraw: ButtonBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountBalancePartBinding =
            AccountBalancePartBinder(inflater, parent, attachToParent)
    }
}
