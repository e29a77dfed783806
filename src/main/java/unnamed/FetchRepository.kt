package unnamed

/**
 * The repository the JSON config's handler takes (ServiceFactory 21). Its one first-commit
 * caller, the chat's fetch (FetchSuspendAction, left out), calls fetch with a FetchBlock, which
 * no file defines yet; the member is not written until that block is.
 */
interface FetchRepository
