package unnamed

/** The support screen's layouts (need_help_part, popular_questions_part, tutorial_item_view): the generated ids. */
typealias LayoutIds8 = R.layout
