/*
 * Fills each row of an account list from the AccountWrapper at its position. onCreateViewHolder
 * builds an AccountItemBinding through the factory and wraps it with the shared icon provider and
 * click callback. onBindViewHolder then picks the real or demo icon, label and currency code, and
 * styles the row by whether it is selected.
 */
package unnamed

import android.graphics.Typeface
import android.view.ViewGroup
import com.api.core.backend.domain.models.responseModels.AccountType

class AccountListAdapter(
    private val bindingFactory: BindingProviderFactory,
    private val accountItemResourceProvider: RobotAccountIcons,
    private val onItemClick: DispatchLambda
) : ListAdapter<AccountWrapper, AccountViewHolder>(ITEM_CALLBACK) {
    companion object {
        /**
         * Held in the companion, so every adapter instance shares one diff callback.
         */
        private val ITEM_CALLBACK = MultiTypeItemDiffCallback(4)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(
        holder: AccountViewHolder,
        position: Int
    ) {
        val accountWrapper = getItem(position)

        // Recorded on the holder because holders are reused across positions and must know which
        // wrapper they show now.
        holder.boundItem = accountWrapper

        // Only REAL uses the real icon and currencyCode; every other account type falls to the
        // demo branch and demoCurrencyCode.
        if (accountWrapper.account.accountType == AccountType.REAL) {
            ImageHelper.loadImage(holder.binding.variant!!.accountIcon, holder.resourceProvider.realIconRes)
            holder.binding.variant!!.accountName.text =
                holder.resourceProvider.context.getString(StringResources.main_robot_real_account_text)
            holder.binding.variant!!.accountBalance.text =
                AccountViewHolder.formatBalance(accountWrapper, accountWrapper.currencyCode)
        } else {
            ImageHelper.loadImage(holder.binding.variant!!.accountIcon, holder.resourceProvider.demoIconRes)
            holder.binding.variant!!.accountName.text =
                holder.resourceProvider.context.getString(StringResources.main_robot_demo_account_text)
            holder.binding.variant!!.accountBalance.text =
                AccountViewHolder.formatBalance(accountWrapper, accountWrapper.demoCurrencyCode)
        }
        // Both states are set on every bind, disabled and bold when selected, enabled and normal
        // otherwise, because a recycled view keeps the styling of its previous row.
        holder.binding.variant!!.accountContainer.isEnabled = !accountWrapper.isSelected

        listOf(
            holder.binding.variant!!.accountName,
            holder.binding.variant!!.accountBalance,
            holder.binding.variant!!.accountCurrency
        ).forEach { it.setTypeface(null, if (accountWrapper.isSelected) Typeface.BOLD else Typeface.NORMAL) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountViewHolder {
        val binding =
            bindingFactory.create(AccountItemBinding::class).apply {
                // The binding is initialised against the parent before the holder wraps it.
                init(parent)
            }

        return AccountViewHolder(binding, accountItemResourceProvider, onItemClick)
    }
}
