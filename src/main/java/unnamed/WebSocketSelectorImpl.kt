package unnamed

class WebSocketSelectorImpl(
    webSocketBestSelector: EconomicListApi
) : EconomicSelectorListImpl(webSocketBestSelector)
