package unnamed

/**
 * The chat SDK's network module: the stateless module instance its component is built with
 * (SupportChatSdkComponent) and hands to the providers of its network parts (the HTTP client
 * holder, the Retrofit services, the response pipeline); they only check it is there.
 */
class NetworkModule
