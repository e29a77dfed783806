package unnamed

/** A list adapter that binds its rows' views itself (VpnInstructionAdapter); it adds no members. */
interface ListItemBinder
