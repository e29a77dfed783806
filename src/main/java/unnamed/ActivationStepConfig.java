/*
 * Holds two prebuilt pairs of activation step models, one for step one and one for step two, each
 * built once in the constructor and exposed as final fields.
 */
package unnamed;

public final class ActivationStepConfig {

    public final AccountActivationSteps secondStepPair;

    public final AccountActivationSteps firstStepPair;

    public ActivationStepConfig() {
        // Second-step pair: the step-two entry with both flags true, then a finished step-one
        // entry with a done icon.
        this.secondStepPair = new AccountActivationSteps(new AccountActivationStepModel(StepCount.SecondStep, StringResources.unavailable_trading_step2, DrawableIds4.ic_activation_step, true, true), new AccountActivationStepModel(StepCount.EmptyStep, StringResources.unavailable_trading_step1_done, DrawableIds2.ic_status_done, true, false));
        this.firstStepPair = new AccountActivationSteps(new AccountActivationStepModel(StepCount.FirstStep, StringResources.unavailable_trading_step1, DrawableIds4.ic_activation_step, true, true), new AccountActivationStepModel(StepCount.SecondStep, StringResources.unavailable_trading_step2, DrawableIds4.ic_activation_step_pending, false, false));
    }
}
