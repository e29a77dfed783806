/*
 * A javax.inject Provider that builds one of many object types, chosen by an index fixed at
 * construction. Each get call fetches one dependency from the wrapped provider and casts it to the
 * type that index expects. It then constructs a new object around that dependency and returns it.
 * One ServiceFactory therefore always yields the same kind of object, but a new instance on every
 * get. Whether the wrapped dependency is shared between these instances depends on the wrapped
 * provider.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.util.Map;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    /**
     * Picks the branch get takes. Values 0 to 28 have their own cases, and any other value,
     * negatives included, falls to the RouterHolder branch.
     */
    public final int index;
    /**
     * Source of the single dependency each branch uses. What its get returns must match the type
     * the index casts to, or get throws ClassCastException.
     */
    public final Provider provider;

    public ServiceFactory(Provider fragmentProvider, int i) {
        this.index = i;
        this.provider = fragmentProvider;
    }

    @Override
    public final Object get() {
        // Only cases 22 and 23 assign this local.
        DeeplinkNavigationHandler deeplinkNavigationHandler;
        int i = this.index;
        Provider fragmentProvider = this.provider;
        // Example: with index 4, get reads a PreferencesRepository from the provider and returns a
        // new DepositCounterUseCase wrapping it.
        switch (i) {
            case 0:
                // The wrapped provider's get is called exactly once in every branch.
                ITokenValue iTokenValue = (ITokenValue) fragmentProvider.get();
                return new ServiceConfigImpl(iTokenValue);
            case 1:
                Context context = (Context) fragmentProvider.get();
                return new ContextHolder(context);
            case 2:
                CurrencyRepository currencyRepositoryImpl = (CurrencyRepository) fragmentProvider.get();
                return new CurrencyConverter(currencyRepositoryImpl);
            case 3:
                PreferencesRepository preferencesManagerImpl = (PreferencesRepository) fragmentProvider.get();
                return new CouponUseCaseImpl(preferencesManagerImpl);
            case 4:
                PreferencesRepository preferencesManagerImpl5 = (PreferencesRepository) fragmentProvider.get();
                return new DepositCounterUseCase(preferencesManagerImpl5);
            case 5:
                PreferencesRepository preferencesManagerImpl6 = (PreferencesRepository) fragmentProvider.get();
                return new EmailUseCase(preferencesManagerImpl6);
            case 6:
                UserRepository commonUserRepository = (UserRepository) fragmentProvider.get();
                return new DepositInteractor(commonUserRepository);
            case 7:
                RequestExecutor cryptoPresenter = (RequestExecutor) fragmentProvider.get();
                return new InitializeExecutorUseCase(cryptoPresenter);
            case 8:
                PreferencesRepository preferencesManagerImpl7 = (PreferencesRepository) fragmentProvider.get();
                return new ShownFlagUseCase(preferencesManagerImpl7);
            case 9:
                PreferencesRepository preferencesManagerImpl8 = (PreferencesRepository) fragmentProvider.get();
                return new PlatformIdUseCase(preferencesManagerImpl8);
            case 10:
                PreferencesRepository preferencesManagerImpl2 = (PreferencesRepository) fragmentProvider.get();
                return new CurrentRealAccountPreference(preferencesManagerImpl2);
            case 11:
                UserRepository commonUserRepository2 = (UserRepository) fragmentProvider.get();
                return new SubscribeForDepositUseCase(commonUserRepository2);
            case 12:
                PreferencesRepository preferencesManagerImpl3 = (PreferencesRepository) fragmentProvider.get();
                return new SsidPreference(preferencesManagerImpl3);
            case 13:
                ViewModelFactory viewModelImpl = (ViewModelFactory) fragmentProvider.get();
                return new AccountBalancePartFragment(viewModelImpl);
            case 14:
                ViewModelFactory viewModelImpl2 = (ViewModelFactory) fragmentProvider.get();
                return new LogoutFragment(viewModelImpl2);
            case 15:
                RegistrationCallback googleFitApiSyncService = (RegistrationCallback) fragmentProvider.get();
                return new CallbackDelegate(googleFitApiSyncService);
            case 16:
                AppDataRepository messageProcessor = (AppDataRepository) fragmentProvider.get();
                return new AppDataHandler(messageProcessor);
            case 17:
                ViewModelFactory viewModelImpl3 = (ViewModelFactory) fragmentProvider.get();
                return new TargetFragment(viewModelImpl3);
            case 18:
                ViewModelFactory viewModelImpl4 = (ViewModelFactory) fragmentProvider.get();
                return new BigStoriesFragment(viewModelImpl4);
            case 19:
                ViewModelFactory viewModelImpl5 = (ViewModelFactory) fragmentProvider.get();
                return new IllustrationFragment(viewModelImpl5);
            case 20:
                PlugServerPushMessageServiceLogger plugServerPushMessageServiceLogger = (PlugServerPushMessageServiceLogger) fragmentProvider.get();
                return new ActivationBannerHandler(plugServerPushMessageServiceLogger);
            case 21:
                FetchRepository fetchRepository = (FetchRepository) fragmentProvider.get();
                return new JsonConfigHandler(fetchRepository);
            case 22:
                // Cases 22 and 23 build the same handler type from the same callbacks type and
                // differ only in the second constructor argument, 0 here and 1 below.
                Object obj22 = fragmentProvider.get();
                deeplinkNavigationHandler = new DeeplinkNavigationHandler((DeeplinkManagerCallbacks) obj22, 0);
                return deeplinkNavigationHandler;
            case 23:
                Object obj23 = fragmentProvider.get();
                deeplinkNavigationHandler = new DeeplinkNavigationHandler((DeeplinkManagerCallbacks) obj23, 1);
                return deeplinkNavigationHandler;
            case 24:
                FlowHolder flow = (FlowHolder) fragmentProvider.get();
                return new RotationHolder(flow);
            case 25:
                PreferencesRepository preferencesManagerImpl4 = (PreferencesRepository) fragmentProvider.get();
                return new DailySentEventsPreference(preferencesManagerImpl4);
            case 26:
                Object subIdProvider = fragmentProvider.get();
                // Only the context taken from the device identifier provider is passed on, not the
                // provider itself.
                return new FirebaseAnalyticsManager(((DeviceIdentifierProvider) subIdProvider).getContext());
            case 27:
                Object dialogsMap = fragmentProvider.get();
                // The raw Map cast checks no key or value types, so a wrong element type shows up
                // only when the map is used.
                return new DialogFragmentRegistry((Map) dialogsMap);
            case 28:
                Object partFragmentsMap = fragmentProvider.get();
                return new PartsFragmentRegistry((Map) partFragmentsMap);
            default:
                // Reached for every index not matched above, including out-of-range ones.
                Router operatorNavigatorImpl = (Router) fragmentProvider.get();
                return new RouterHolder(operatorNavigatorImpl);
        }
    }
}
