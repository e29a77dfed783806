/*
 * Preloads the URL provider's initial URL into a web view once the host's lifecycle and app data
 * allow it. invoke builds a fresh instance through create, bound to the given continuation, then
 * runs invokeSuspend, which checks the host's context, fragments and app state before calling the
 * preload use case.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation

// Preloads the initial URL once the host activity is at least CREATED and no deposit fragment is shown.
class FragmentRestorer(
   val host: WebViewLoader,
   completion: Continuation<Any?>
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
   override fun invokeSuspend(o: Any?): Any? {
      // Without a LifecycleOwner context, nothing is preloaded.
      val owner = host.context as? LifecycleOwner ?: return Unit
      val state = owner.lifecycle?.currentState ?: return Unit
      val containsFragment = (host.context as FragmentActivity).supportFragmentManager.fragments
         .any { it is DepositWebFragment }

      // Preloading needs non-null app state, a lifecycle at least CREATED and no
      // DepositWebFragment already attached.
      if (host.appData.state.value != null && state.isAtLeast(Lifecycle.State.CREATED) && !containsFragment) {
         val currentUrl = host.currentUrl

         val newUrl = host.urlsProvider.initialUrl

         val isUrlChanged = currentUrl != newUrl

         // The host's URL is written only on change, and the same flag tells preloadUrl whether
         // the URL differs.
         if (isUrlChanged) {
            host.currentUrl = newUrl
         }

         (host.preloadedWebViewUseCase as PreloadedWebViewUseCaseImpl).preloadUrl(host.urlsProvider.initialUrl, isUrlChanged)
      }

      return Unit
   }

   override fun invoke(o: Any?, o1: Any?): Any? {
      return (this.create(o, o1 as Continuation<Any?>) as FragmentRestorer).invokeSuspend(Unit)
   }

   override fun create(o: Any?, completion: Continuation<Any?>): Continuation<Any?> {
      return FragmentRestorer(host, completion)
   }
}
