package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.util.Map;
import javax.inject.Provider;

/**
 * One factory class serves many bindings, and the index picks which object get() builds.
 */
public final class ServiceFactory implements Provider {
    /**
     * The index is fixed at construction and must match the type the provider returns.
     */
    public final int index;
    public final Provider provider;

    public ServiceFactory(Provider fragmentProvider, int i) {
        this.index = i;
        this.provider = fragmentProvider;
    }

    /**
     * Each call makes a new instance and reads the provider again, so nothing is cached here.
     */
    @Override
    public final Object get() {
        DeeplinkNavigationHandler deeplinkNavigationHandler;
        int i = this.index;
        Provider fragmentProvider = this.provider;
        // Each case casts the provider's value to the type its constructor needs. A wrong pairing
        // of index and provider throws ClassCastException.
        switch (i) {
            case 0:
                Object obj = fragmentProvider.get();
                ITokenValue iTokenValue = (ITokenValue) obj;
                return new ServiceConfigImpl(iTokenValue);
            case 1:
                Object obj1 = fragmentProvider.get();
                Context context = (Context) obj1;
                return new ContextHolder(context);
            case 2:
                Object obj2 = fragmentProvider.get();
                CurrencyRepository currencyRepositoryImpl = (CurrencyRepository) obj2;
                return new CurrencyConverter(currencyRepositoryImpl);
            // Indices 3, 4, 5, 8, 9, 10, 12 and 25 each wrap the same preferences manager type in
            // a different helper.
            case 3:
                Object obj3 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl = (PreferencesRepository) obj3;
                return new CouponUseCaseImpl(preferencesManagerImpl);
            // Only the index decides which helper is built, so the values must not be renumbered.
            case 4:
                Object obj4 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl5 = (PreferencesRepository) obj4;
                return new DepositCounterUseCase(preferencesManagerImpl5);
            case 5:
                Object obj5 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl6 = (PreferencesRepository) obj5;
                return new EmailUseCase(preferencesManagerImpl6);
            case 6:
                Object obj6 = fragmentProvider.get();
                UserRepository commonUserRepository = (UserRepository) obj6;
                return new DepositInteractor(commonUserRepository);
            case 7:
                Object obj7 = fragmentProvider.get();
                RequestExecutor cryptoPresenter = (RequestExecutor) obj7;
                return new InitializeExecutorUseCase(cryptoPresenter);
            case 8:
                Object obj8 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl7 = (PreferencesRepository) obj8;
                return new ShownFlagUseCase(preferencesManagerImpl7);
            case 9:
                Object obj9 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl8 = (PreferencesRepository) obj9;
                return new PlatformIdUseCase(preferencesManagerImpl8);
            case 10:
                Object obj10 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl2 = (PreferencesRepository) obj10;
                return new CurrentRealAccountPreference(preferencesManagerImpl2);
            case 11:
                Object obj11 = fragmentProvider.get();
                UserRepository commonUserRepository2 = (UserRepository) obj11;
                return new SubscribeForDepositUseCase(commonUserRepository2);
            case 12:
                Object obj12 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl3 = (PreferencesRepository) obj12;
                return new SsidPreference(preferencesManagerImpl3);
            // Indices 13, 14, 17, 18 and 19 build different fragments from the same view model
            // type.
            case 13:
                Object obj13 = fragmentProvider.get();
                ViewModelFactory viewModelImpl = (ViewModelFactory) obj13;
                return new AccountBalancePartFragment(viewModelImpl);
            case 14:
                Object obj14 = fragmentProvider.get();
                ViewModelFactory viewModelImpl2 = (ViewModelFactory) obj14;
                return new LogoutFragment(viewModelImpl2);
            case 15:
                Object obj15 = fragmentProvider.get();
                RegistrationCallback googleFitApiSyncService = (RegistrationCallback) obj15;
                return new CallbackDelegate(googleFitApiSyncService);
            case 16:
                Object obj16 = fragmentProvider.get();
                AppDataRepository messageProcessor = (AppDataRepository) obj16;
                return new AppDataHandler(messageProcessor);
            case 17:
                Object obj17 = fragmentProvider.get();
                ViewModelFactory viewModelImpl3 = (ViewModelFactory) obj17;
                return new TargetFragment(viewModelImpl3);
            case 18:
                Object obj18 = fragmentProvider.get();
                ViewModelFactory viewModelImpl4 = (ViewModelFactory) obj18;
                return new BigStoriesFragment(viewModelImpl4);
            case 19:
                Object obj19 = fragmentProvider.get();
                ViewModelFactory viewModelImpl5 = (ViewModelFactory) obj19;
                return new IllustrationFragment(viewModelImpl5);
            case 20:
                Object obj20 = fragmentProvider.get();
                PlugServerPushMessageServiceLogger plugServerPushMessageServiceLogger = (PlugServerPushMessageServiceLogger) obj20;
                return new ActivationBannerHandler(plugServerPushMessageServiceLogger);
            case 21:
                Object obj21 = fragmentProvider.get();
                FetchRepository fetchRepository = (FetchRepository) obj21;
                return new JsonConfigHandler(fetchRepository);
            // Indices 22 and 23 build the same handler type, with mode 0 or mode 1.
            case 22:
                Object obj22 = fragmentProvider.get();
                deeplinkNavigationHandler = new DeeplinkNavigationHandler((DeeplinkManagerCallbacks) obj22, 0);
                return deeplinkNavigationHandler;
            case 23:
                Object obj23 = fragmentProvider.get();
                deeplinkNavigationHandler = new DeeplinkNavigationHandler((DeeplinkManagerCallbacks) obj23, 1);
                return deeplinkNavigationHandler;
            case 24:
                Object obj24 = fragmentProvider.get();
                FlowHolder flow = (FlowHolder) obj24;
                return new RotationHolder(flow);
            case 25:
                Object obj25 = fragmentProvider.get();
                PreferencesRepository preferencesManagerImpl4 = (PreferencesRepository) obj25;
                return new DailySentEventsPreference(preferencesManagerImpl4);
            // The raw value is cast only at the constructor call.
            case 26:
                Object obj26 = fragmentProvider.get();
                Object subIdProvider = obj26;
                return new FirebaseAnalyticsManager(((DeviceIdentifierProvider) subIdProvider).getContext());
            // Each registry takes the provided map as its contents. The key and value types are
            // not checked here.
            case 27:
                Object obj27 = fragmentProvider.get();
                Object dialogsMap = obj27;
                return new DialogFragmentRegistry((Map) dialogsMap);
            case 28:
                Object obj28 = fragmentProvider.get();
                Object partFragmentsMap = obj28;
                return new PartsFragmentRegistry((Map) partFragmentsMap);
            // Any index not listed, including negative ones, falls through to the router holder.
            default:
                Object obj29 = fragmentProvider.get();
                Router operatorNavigatorImpl = (Router) obj29;
                return new RouterHolder(operatorNavigatorImpl);
        }
    }
}
