package unnamed

/** A formatted price kept left to right inside right-to-left text (the embedding U+202A, closed by BidiWrapper.wrap). */
fun formatPriceText(price: String): String = "\u202A" + BidiWrapper.wrap(price)
