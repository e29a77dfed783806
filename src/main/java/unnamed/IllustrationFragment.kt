package unnamed

/**
 * The activation screen's step description part (ServiceFactory 19, beside 18 its big stories
 * part): the step's title, illustration and description (layout activation_step_description_part),
 * over the view-model factory alone.
 */
class IllustrationFragment(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<Any, ActivationStepDescriptionPartBinding>() {

    override fun getBindingInflater(): BindingInflater = ActivationStepDescriptionPartInflater.instance
}
