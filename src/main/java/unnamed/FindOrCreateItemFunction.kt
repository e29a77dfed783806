/*
 * Maps each emitted code to the first entry in source.languages whose two-letter code equals it,
 * or to source.default when none does, and emits that downstream. Both caseIndex branches compare
 * case-sensitively.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FindOrCreateItemFunction(private val delegate: FlowCollector<Any?>, private val source: LanguageList,
                                       private val caseIndex: Int
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val languages = source.languages
        val o = when (caseIndex) {
            0 -> languages.firstOrNull() { value.equals(it.languageTwoLettersLanguageCode, false) }
            else -> languages.firstOrNull() { it.languageTwoLettersLanguageCode == value }
        } ?: source.default
        delegate.emit(o)
    }
}
