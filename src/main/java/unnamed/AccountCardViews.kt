package unnamed

import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton

/*
 * The account card's views (CardBinder layout type 4, CardBinder.bind over the card view): the
 * names the account-selection part reads them by.
 */

/** The card itself (type 4's card). */
val CardBinder.card: MaterialCardView
    get() = viewB as MaterialCardView

/** The card's radio button: checked on the selected account. */
val CardBinder.radioButton: MaterialRadioButton
    get() = viewC as MaterialRadioButton

/** The account's title. */
val CardBinder.accountTitle: TextView
    get() = viewD as TextView

/** The account's balance. */
val CardBinder.accountValue: TextView
    get() = viewE as TextView
