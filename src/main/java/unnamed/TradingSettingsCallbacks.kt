package unnamed

/** The trading settings screen's callbacks, which its view model holds for the screen (the program gives them). */
interface TradingSettingsCallbacks
