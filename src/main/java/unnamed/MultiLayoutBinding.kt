package unnamed

/** The one binding class behind many small layouts. */
typealias MultiLayoutBinding = SettingsCompactBinding
