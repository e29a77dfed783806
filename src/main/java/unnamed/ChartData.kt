package unnamed

import androidx.annotation.StringRes

/**
 * One indicator of the catalogue (IndicatorCatalogue.indicatorsList): who may use it, its
 * indicator key ([imageUrl], IndicatorType.indicatorKey), the URLs of its chart and description
 * pictures, its title and description texts, and the tabs it is listed under.
 */
data class ChartData(
    val usageMode: UsageMode,
    val imageUrl: String,
    val chartImageUrl: String,
    val descriptionImageUrl: String,
    @StringRes val title: Int,
    /** The title in the language-neutral form, where the indicator has one. */
    @StringRes val titleNotLocalized: Int? = null,
    @StringRes val descriptionTitle: Int,
    @StringRes val descriptionText: Int,
    val tags: List<IndicatorTag>,
)
