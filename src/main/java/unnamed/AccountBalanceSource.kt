package unnamed

/** What provides the balance of the selected account (AccountBalanceViewModel's balanceState and fetchBalance). */
interface AccountBalanceSource
