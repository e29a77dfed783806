package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as IMouseListener

object OverridableGroupSelector : (IMouseListener) -> IMouseListener {
    /**
     * Identity mapping: the listener is returned unchanged.
     */
    override fun invoke(item: IMouseListener): IMouseListener = item
}
