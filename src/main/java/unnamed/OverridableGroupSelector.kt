package unnamed

object OverridableGroupSelector : (IMouseListener) -> IMouseListener {
    /**
     * Identity mapping: the listener is returned unchanged.
     */
    override fun invoke(item: IMouseListener): IMouseListener = item
}
