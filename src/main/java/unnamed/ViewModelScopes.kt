package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a view model (or other owner, see [ScopeProvider.scopeOf]) launches its work in. */
object ViewModelScopes {
    @JvmStatic fun scopeOf(owner: Any?): CoroutineScope = ScopeProvider.scopeOf(owner)
    @JvmStatic fun viewModelScope(owner: Any?): CoroutineScope = ScopeProvider.scopeOf(owner)
    @JvmStatic fun getScope(owner: Any?): CoroutineScope = ScopeProvider.scopeOf(owner)
}
