/*
 * Folds many flow transformations into one Flow implementation, choosing the branch by an integer
 * label fixed at construction. Most labels collect from a single upstream Flow held in block,
 * passing it a wrapper built from the downstream collector, the receiver and a numeric code that
 * picks the wrapper's variant. Labels 2, 22, 24, 25 and the default instead treat block as a Flow
 * array and pass it to StringsJoiner.combine with a frame factory and a transform. Each branch
 * returns the suspension marker untouched and otherwise reports Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class SuspendLambdaImpl implements Flow {
    /**
     * Selects the switch branch in invoke; 0 to 25 each have their own case, and any other value,
     * including a negative one, falls to the default combine branch.
     */
    public final int label;

    /**
     * Must be a Flow for most labels, but a Flow[] for labels 2, 22, 24, 25 and the
     * default branch; a mismatch throws ClassCastException.
     */
    public final Object block;

    /**
     * Context passed into the wrapper or transform; its required type depends on label (label 5
     * casts it to AlertDialogPresenter, for example), so a mismatch throws ClassCastException only
     * when invoke runs.
     */
    public final Object receiver;

    /**
     * No branch inspects emitted values itself; each builds a wrapper or transform and delegates,
     * so the upstream Flow or StringsJoiner.combine drives all emission into the collector.
     */
    @Override
    public final Object invoke(FlowCollector collector, SuspendContinuation continuation) {
        // Read only by labels 24, 25 and the default, where it fills the frame-factory position
        // that a SliceFrame fills in labels 2 and 22.
        ValueFactory valueFactory = ValueFactory.nullFactoryC;
        switch (this.label) {
            case 0: {
                // Label 0 is the only branch that wraps the collector in a ScopedCall, pairing it
                // with a ScopeOwner receiver.
                Object result = ((Flow) this.block).invoke(new ScopedCall(collector, (ScopeOwner) this.receiver), continuation);
                // Passing COROUTINE_SUSPENDED back as is lets the caller suspend and resume later;
                // any other result means collection finished and is replaced by Unit.
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                // Labels 1 to 12 share ResumableBranchLambda, whose first argument picks its
                // variant: 0 here, 4 for label 3, up to 28 for label 12, so label and code are
                // different numbers.
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(0, collector, (ExperimentFlag) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                // Combines every Flow in the array. The SliceFrame offset (0 here, 3 in case
                // 22) and the DispatchingSuspendLambda code (1 here) select the variant.
                Object result = StringsJoiner.combine(continuation, new SliceFrame((Flow[]) this.block, 0), new DispatchingSuspendLambda(null, (IndicatorCatalogue) this.receiver, 1), collector, (Flow[]) this.block);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(4, collector, (StrategySelectionProvider) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(8, collector, (SystemClockSource) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(10, collector, (AlertDialogPresenter) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(15, collector, (DeepLinkHost) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(17, collector, (RobotConnectionViewModel) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(20, collector, (Experiment) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(21, collector, (ExperimentsHolder) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(24, collector, (TutorialFragment) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(27, collector, (ScreenNavigation) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                Object result = ((Flow) this.block).invoke(new ResumableBranchLambda(28, collector, (Function1) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                // Labels 13 to 18 use RepositoryCallLambda with codes 3, 5, 11, 18, 25 and 26,
                // keeping the code, collector, receiver argument order.
                Object result = ((Flow) this.block).invoke(new RepositoryCallLambda(3, collector, (RepositoryCallScope) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                Object result = ((Flow) this.block).invoke(new RepositoryCallLambda(5, collector, (ChartData) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                Object result = ((Flow) this.block).invoke(new RepositoryCallLambda(11, collector, (ActivationStepsViewModel) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 16: {
                Object result = ((Flow) this.block).invoke(new RepositoryCallLambda(18, collector, (RepositoryCallHost) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 17: {
                Object result = ((Flow) this.block).invoke(new RepositoryCallLambda(25, collector, (RobotTrading) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 18: {
                Object result = ((Flow) this.block).invoke(new RepositoryCallLambda(26, collector, (WinCounterViewModel) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 19: {
                // Labels 19, 20, 21 and 23 use BlockContinuation with codes 0, 3, 5 and 12; label
                // 22 breaks that run with a combine branch.
                Object result = ((Flow) this.block).invoke(new BlockContinuation(0, collector, (StoryImageLoader) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 20: {
                Object result = ((Flow) this.block).invoke(new BlockContinuation(3, collector, (BlockReceiver) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 21: {
                Object result = ((Flow) this.block).invoke(new BlockContinuation(5, collector, (ExperimentsRepository) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 22: {
                // Same combine shape as label 2, but with SliceFrame offset 3, code 8, and a
                // receiver that must be a CancellableContinuation.
                Object result = StringsJoiner.combine(continuation, new SliceFrame((Flow[]) this.block, 3), new DispatchingSuspendLambda(null, (CancellableContinuation) this.receiver, 8), collector, (Flow[]) this.block);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 23: {
                Object result = ((Flow) this.block).invoke(new BlockContinuation(12, collector, (CurrencyLoader) this.receiver), continuation);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 24: {
                // Uses a PairFrame built on a PairSource as the transform instead of a
                // DispatchingSuspendLambda, and the shared valueFactory in place of a SliceFrame.
                Object result = StringsJoiner.combine(continuation, valueFactory, new PairFrame(null, (PairSource) this.receiver, 0), collector, (Flow[]) this.block);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 25: {
                // Label 25 and the default branch differ only in receiver type and code, 15 here
                // against 16 below.
                Object result = StringsJoiner.combine(continuation, valueFactory, new DispatchingSuspendLambda(null, (DispatchReceiver) this.receiver, 15), collector, (Flow[]) this.block);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Any label outside 0 to 25 lands here, so an unexpected value still runs a combine
            // and needs block to be a Flow array.
            default: {
                Object result = StringsJoiner.combine(continuation, valueFactory, new DispatchingSuspendLambda(null, (ResultProcessor) this.receiver, 16), collector, (Flow[]) this.block);
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the three arguments unchecked; a mismatch between label, block and receiver shows up
     * only when invoke casts them.
     */
    public SuspendLambdaImpl(int i, Object obj, Object obj2) {
        this.label = i;
        this.block = obj;
        this.receiver = obj2;
    }
}
