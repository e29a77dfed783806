package unnamed

/** The one binding class behind many small layouts. */
typealias MultiLayoutBinding = SettingsCompactBinding

/** The settings row's binding (SettingsCompactBinding.bindSettingsItem: icon, header, description). */
typealias SettingsItemBinding = SettingsCompactBinding
