package unnamed

/** What the chat SDK's delegate registry keeps under each [Key]. */
interface CallbackObject
