package unnamed

/** The deposit flow the activation banner's provider takes (SwitchingProvider 10); no first-commit file reads a member of it. */
interface DepositFlowProvider
