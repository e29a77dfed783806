/*
 * Collects flow values for NotificationsPermissionFragment in one of two modes chosen by the
 * constructor's int. In mode 0 each OnboardingStep value becomes an action on the fragment's
 * callback dependencies. Most steps look up a FragmentKey from screensProvider and navigate the
 * router to it, while REGISTRATION and STUB start background work on the io dispatcher instead.
 * Any other mode ignores the value's content and runs LaunchNotificationPermissionLambda through
 * withContext on DispatcherHolder's dispatcher, so the collector suspends until that finishes.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OnboardingStepFunction implements FlowCollector {
    public final int $r8$classId;
    public final NotificationsPermissionFragment this$0;

    public OnboardingStepFunction(CoroutineScope coroutineScope, NotificationsPermissionFragment notificationsPermissionFragment, int classId) {
        // 0 selects step navigation; every other value selects the permission-launch path in emit.
        this.$r8$classId = classId;
        this.this$0 = notificationsPermissionFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // Switching on a null step throws NullPointerException, and a value of another
                // type fails the cast.
                switch ((OnboardingStep) obj) {
                    case SELECT_ACCOUNT:
                        OnboardingDependencies onboardingDependencies5 = this.this$0.callback;
                        FragmentKey selectAccountKey = onboardingDependencies5.screensProvider.selectAccountKey();
                        onboardingDependencies5.router.navigate(selectAccountKey);
                        break;
                    case REGISTRATION:
                        OnboardingDependencies onboardingDependencies3 = this.this$0.callback;
                        // getClass throws NullPointerException here if callback is null, before
                        // any report is sent.
                        onboardingDependencies3.getClass();
                        AnalyticsEvent screen = AnalyticsEvent.SCREEN_REGISTRATION;
                        AnalyticsParams screenEvent = new AnalyticsParams(TrackingScreen.LOADING.getValue());
                        onboardingDependencies3.reporter.report(screen, screenEvent);
                        // Registration sends the analytics event first, then launches
                        // AccountSetupBlock without waiting for it and without navigating.
                        CoroutineLauncher.launch(CoroutineDispatchers2.io, null, null, new AccountSetupBlock(onboardingDependencies3, null), 3);
                        break;
                    case PLATFORM:
                        OnboardingDependencies onboardingDependencies = this.this$0.callback;
                        FragmentKey platformKey = onboardingDependencies.screensProvider.getPushProvider();
                        onboardingDependencies.router.navigate(platformKey);
                        break;
                    case OLD_ONBOARDING:
                        OnboardingDependencies onboardingDependencies8 = this.this$0.callback;
                        FragmentKey oldOnboardingKey = onboardingDependencies8.screensProvider.oldOnboardingKey();
                        // Only this case passes true as a second argument to navigate.
                        onboardingDependencies8.router.navigate(oldOnboardingKey, true);
                        break;
                    case ROBOT:
                        OnboardingDependencies onboardingDependencies2 = this.this$0.callback;
                        FragmentKey robotKey = onboardingDependencies2.screensProvider.getAuthProvider();
                        onboardingDependencies2.router.navigate(robotKey);
                        break;
                    case STUB:
                        OnboardingDependencies onboardingDependencies7 = this.this$0.callback;
                        onboardingDependencies7.getClass();
                        // Like registration, this starts background work without waiting and opens
                        // no screen from here.
                        CoroutineLauncher.launch(CoroutineDispatchers2.io, null, null, new StubOnboardingBlock(onboardingDependencies7, null), 3);
                        break;
                    case WELCOME_CHAT:
                        OnboardingDependencies onboardingDependencies4 = this.this$0.callback;
                        FragmentKey welcomeChatKey = onboardingDependencies4.screensProvider.welcomeChatKey();
                        onboardingDependencies4.router.navigate(welcomeChatKey);
                        break;
                    case POST_ONBOARDING:
                        OnboardingDependencies onboardingDependencies6 = this.this$0.callback;
                        // The state is stored before the router is asked to navigate.
                        onboardingDependencies6.postOnboardingFirstTimeShownProvider.setState(EmissionState.Registration);
                        FragmentKey postOnboardingKey = onboardingDependencies6.screensProvider.postOnboardingKey();
                        onboardingDependencies6.router.navigate(postOnboardingKey);
                        break;
                    // Steps not listed above do nothing and still return Unit.
                    default:
                        break;
                }
                return Unit.INSTANCE;
            default:
                // The value must be Unit, or this cast throws ClassCastException; nothing else in
                // it is used.
                Unit unit = (Unit) obj;
                Object result = CoroutineLauncher.INSTANCE.withContext(DispatcherHolder.getDispatcher(), new LaunchNotificationPermissionLambda(this.this$0, null), continuation);
                // When withContext suspends, the suspension marker is passed up so the caller
                // suspends too; otherwise the lambda's result is dropped and Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
