/*
 * Wraps one of thirteen zero-argument member calls, numbered 0 to 12, as a Kotlin Function0, with
 * the case chosen by an integer fixed at construction. The constructor hands the base class the
 * owner class, member name and JVM signature for that case. invoke() then switches on the same
 * number, casts the stored receiver to the case's type and runs the member. Cases that share a
 * result shape share a helper: void actions, resumed checks and current-bet lookups.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaseFunction extends FunctionReferenceBase implements Function0 {
    /**
     * Chosen once in the constructor; the metadata helpers and every switch below read this one
     * value, so they must agree on its numbering.
     */
    public final int caseId;

    public CaseFunction(Object obj, int i) {
        // The helpers are static because they run inside the super(...) call, before caseId is
        // assigned; arity 0 matches Function0.
        super(0, obj, referenceOwner(i), referenceName(i), referenceSignature(i));
        this.caseId = i;
    }

    // Owner class of the referenced member for each case.
    private static Class<?> referenceOwner(int i) {
        // Case 0 has no label here and falls to default, as does any number outside 0 to 12.
        switch (i) {
            case 1: return SearchDialog.class;
            case 2: return BaseScreenFragment.class;
            case 3: return BaseScreenFragment.class;
            case 4: return SheetFragment.class;
            case 5: return CurrentBetHolder.class;
            case 6: return PanelFragment.class;
            case 7: return LayoutBinding.class;
            case 8: return OptionalBetHolder.class;
            case 9: return ViewHostFragment.class;
            case 10: return ViewHostFragment.class;
            case 11: return RetryHandler.class;
            case 12: return RetryHandler.class;
            default: return LegalLinksPresenter.class;
        }
    }

    private static String referenceName(int i) {
        switch (i) {
            case 1: return "onClearFocus";
            // Several owner classes share the same isResumed member, so their names and signatures
            // repeat.
            case 2: case 3: case 4: case 6: case 9: return "isResumed";
            case 5: return "getCurrentBet";
            case 7: return "getRoot";
            case 8: return "getCurrentBetOrNull";
            case 10: return "requireView";
            case 11: case 12: return "retry";
            default: return "repeatRegister";
        }
    }

    private static String referenceSignature(int i) {
        switch (i) {
            case 1: return "onClearFocus()V";
            // Signatures are JVM descriptors: "()Z" means no parameters and a boolean result, and
            // "()V" means no result.
            case 2: case 3: case 4: case 6: case 9: return "isResumed()Z";
            case 5: return "getCurrentBet()Lcom/api/feature/trading/models/CurrentBet;";
            case 7: return "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;";
            case 8: return "getCurrentBetOrNull()Lcom/api/feature/trading/models/CurrentBet;";
            case 10: return "requireView()Landroid/view/View;";
            case 11: case 12: return "retry()V";
            default: return "repeatRegister()V";
        }
    }

    public final void runAction() {
        switch (this.caseId) {
            case 0:
                // Reads the token once, at call time, and passes that value into the background
                // task.
                LegalLinksPresenter authRepository = (LegalLinksPresenter) this.receiver;
                String token = (String) authRepository.tokenState.getValue();
                CoroutineLaunch.launchDefault(ViewModelScopes.scopeOf(authRepository), CoroutineDispatchers.background, null, new RepeatRegisterTask(authRepository, token, null), 2);
                return;
            case 1:
                SearchDialog searchDialog = (SearchDialog) this.receiver;
                int defaultFlags = SearchDialog.DEFAULT_FLAGS;
                searchDialog.onClearFocus();
                return;
            case 11:
                ((RetryHandler) this.receiver).retry();
                return;
            // Reached by case 12, which makes the same retry call as case 11.
            default:
                ((RetryHandler) this.receiver).retry();
                return;
        }
    }

    public final Boolean checkResumed() {
        switch (this.caseId) {
            case 2: return Boolean.valueOf(((BaseScreenFragment) this.receiver).isResumed());
            case 3: return Boolean.valueOf(((BaseScreenFragment) this.receiver).isResumed());
            case 4: return Boolean.valueOf(((SheetFragment) this.receiver).isResumed());
            case 6: return Boolean.valueOf(((PanelFragment) this.receiver).isResumed());
            // Reached by case 9.
            default: return Boolean.valueOf(((ViewHostFragment) this.receiver).isResumed());
        }
    }

    public final CurrentBet fetchCurrentBet() {
        switch (this.caseId) {
            // Case 5 reads the stored state directly, so it needs the holder's repository to be a
            // DefaultBetRepository or the cast throws.
            case 5: return ((DefaultBetRepository) ((CurrentBetHolder) this.receiver).betRepository).state.currentBet;
            default: return ((CurrentBetProvider) ((OptionalBetHolder) this.receiver).betProvider).currentBetOrNull();
        }
    }

    @Override
    public final Object invoke() {
        // Void members return Unit.INSTANCE, because Function0 must return a value. For example,
        // caseId 4 goes to checkResumed and returns the SheetFragment's isResumed() result as a
        // boxed Boolean.
        switch (this.caseId) {
            case 0: runAction(); return Unit.INSTANCE;
            case 1: runAction(); return Unit.INSTANCE;
            case 2: return checkResumed();
            case 3: return checkResumed();
            case 4: return checkResumed();
            case 5: return fetchCurrentBet();
            case 6: return checkResumed();
            case 7: return ((LayoutBinding) this.receiver).root;
            case 8: return fetchCurrentBet();
            case 9: return checkResumed();
            case 10: return ((ViewHostFragment) this.receiver).requireView();
            case 11: runAction(); return Unit.INSTANCE;
            default: runAction(); return Unit.INSTANCE;
        }
    }
}
