package unnamed

/**
 * The support screen's need-help part (the parts registry's support part 1): the "need help" title
 * and the chat-with-support card (layout need_help_part), over the view-model factory.
 */
class PageStore(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<Any, NeedHelpPartBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> NeedHelpPartBindingInflater.invoke(inflater, container, attach) }
}
