package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The support screen's strategy part's view model (StrategyFragment): the card and the status the
 * part shows its two buttons by. The view-model factory gives it from a bound subclass.
 */
abstract class TokenViewModel : ViewModel() {
    abstract val cardFlow: Flow<Int>
    abstract val statusFlow: Flow<Int>
}
