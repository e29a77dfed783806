/*
 * Holds the tag ids used to attach pooling-container state to views, and releases the listeners of
 * a view tree. callOnRelease visits the view and each descendant, gives each one a listener holder
 * tag if it has none, and then calls onRelease on every listener in each holder.
 */
package unnamed

import android.view.View

import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R.id as IdResources

abstract class PoolingContainer internal constructor() {

    companion object {
        @JvmField
        val listenerHolderTag =
            IdResources.pooling_container_listener_holder_tag

        @JvmField
        val isPoolingContainerTag =
            IdResources.is_pooling_container_tag

        // Walks the view and its descendants, creating a listener holder where missing,
        // and hands the most recently added listener on.
        @JvmStatic
        fun callOnRelease(view: View) {
            for (child in view.allViews) {
                var poolingContainerListenerHolder =
                    child.getTag(listenerHolderTag) as PoolingContainerTag?
                if (poolingContainerListenerHolder == null) {
                    poolingContainerListenerHolder = PoolingContainerTag()
                    child.setTag(listenerHolderTag, poolingContainerListenerHolder)
                }
                val listenersSnapshot = poolingContainerListenerHolder.listeners
                // Listeners are released from the last index down to the first, each checked by
                // CommonUtils.checkListener before onRelease.
                for (elemIndex in listenersSnapshot.lastIndex downTo 0) {
                    val elem = listenersSnapshot[elemIndex]
                    CommonUtils.checkListener(elem)
                    elem.onRelease()
                }
            }
        }
    }
}
