/*
 * Implements a javax.inject Provider that builds one of thirty kinds of object, chosen by
 * switchId. Each get call fetches a single dependency from the wrapped provider, casts it to the
 * type its branch expects, and passes it to a new constructor call. Nothing is cached, so every
 * call yields a fresh object. The cast throws ClassCastException when the wrapped provider yields
 * a different type from the one the chosen branch needs.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import com.api.feature.analytics.reporters.ReporterApi;
import javax.inject.Provider;

public final class ServiceFactory3 implements Provider {
   /**
    * Fixed at construction and the only input to the branch choice, so one instance always builds
    * the same kind of object.
    */
   public final int switchId;
   /**
    * The only dependency source for every branch; it must supply the type that the branch selected
    * by switchId casts to.
    */
   public final Provider provider;

   public ServiceFactory3(Provider provider, int switchId) {
      this.switchId = switchId;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      Object dependency;
      switch (this.switchId) {
         case 0:
            dependency = this.provider.get();
            ReporterApi reporterApi = (ReporterApi) dependency;
            return new EventManager(reporterApi);

         case 1:
            dependency = this.provider.get();
            PreferencesRepository preferences = (PreferencesRepository) dependency;
            return new CloseDateProvider(preferences);

         case 2:
            dependency = this.provider.get();
            RobotStrategiesViewModel strategies = (RobotStrategiesViewModel) dependency;
            return new StrategyHolder(strategies);

         case 3:
            dependency = this.provider.get();
            ViewModelFactory viewModelFactory = (ViewModelFactory) dependency;
            // Branches 3, 4, 8, 9 and 28 all take a ViewModelFactory and differ only in the
            // fragment class they construct.
            return new StrategyInstructionFragment(viewModelFactory);

         case 4:
            dependency = this.provider.get();
            ViewModelFactory viewModelFactory2 = (ViewModelFactory) dependency;
            return new StrategySelectionFragment(viewModelFactory2);

         case 5:
            dependency = this.provider.get();
            Router router = (Router) dependency;
            return new RouterController(router);

         case 6:
            dependency = this.provider.get();
            PreferencesRepository preferences2 = (PreferencesRepository) dependency;
            // Branches 1, 6 and the default all read a PreferencesRepository but build three
            // different classes from it.
            return new StrategyPreferencesHolder(preferences2);

         case 7:
            dependency = this.provider.get();
            ChartPosition chartPosition = (ChartPosition) dependency;
            return new ChartPositionDelegate(chartPosition);

         case 8:
            dependency = this.provider.get();
            ViewModelFactory viewModelFactory3 = (ViewModelFactory) dependency;
            return new OnboardingFragment(viewModelFactory3);

         case 9:
            dependency = this.provider.get();
            ViewModelFactory viewModelFactory4 = (ViewModelFactory) dependency;
            return new TargetFragment(viewModelFactory4);

         case 10:
            dependency = this.provider.get();
            LocalExperiment inAppReviewLocalExperiment = (LocalExperiment) dependency;
            return new ExperimentToggle(inAppReviewLocalExperiment);

         case 11:
            dependency = this.provider.get();
            DeeplinkManagerCallbacks deeplinkManagerCallbacks = (DeeplinkManagerCallbacks) dependency;
            return new DeeplinkNavigationHandler(deeplinkManagerCallbacks, 6);

         case 12:
            dependency = this.provider.get();
            AppDataRepository appDataRepository = (AppDataRepository) dependency;
            // Branches 12 and 13 build ActivationKeyProvider from the same repository type and
            // differ only in the second argument, 0 or 1.
            return new ActivationKeyProvider(appDataRepository, 0);

         case 13:
            dependency = this.provider.get();
            AppDataRepository appDataRepository2 = (AppDataRepository) dependency;
            return new ActivationKeyProvider(appDataRepository2, 1);

         case 14:
            dependency = this.provider.get();
            SubIdProvider subIdProvider = (SubIdProvider) dependency;
            // CurrencyLoader is built here and in branches 17 and 19 from three different
            // dependency types, so each branch uses a different constructor overload.
            return new CurrencyLoader(subIdProvider);

         case 15:
            dependency = this.provider.get();
            Context context = (Context) dependency;
            // Branches 15 and 22 both wrap a Context and differ only in the leading argument, 0 or
            // 1.
            return new AppContextPreferences(0, context);

         case 16:
            dependency = this.provider.get();
            ApplicationVersionProvider applicationVersionProvider = (ApplicationVersionProvider) dependency;
            // AppConfigValueSource is built by branches 16, 20, 21, 25 and 26; branches 21 and 26
            // share the repository type but pass 1 and 3 respectively.
            return new AppConfigValueSource(applicationVersionProvider);

         case 17:
            dependency = this.provider.get();
            LanguageList languageListCommon = (LanguageList) dependency;
            return new CurrencyLoader(languageListCommon);

         case 18:
            dependency = this.provider.get();
            ExperimentsProvider experimentsProviderApi = (ExperimentsProvider) dependency;
            return new ExperimentsRepository(experimentsProviderApi);

         case 19:
            dependency = this.provider.get();
            FcmTokenProvider fcmTokenProvider = (FcmTokenProvider) dependency;
            return new CurrencyLoader(fcmTokenProvider);

         case 20:
            dependency = this.provider.get();
            LastFirebaseInstanceIdPreference lastFirebaseInstanceIdPreference = (LastFirebaseInstanceIdPreference) dependency;
            return new AppConfigValueSource(lastFirebaseInstanceIdPreference);

         case 21:
            dependency = this.provider.get();
            AppDataRepository appDataRepository3 = (AppDataRepository) dependency;
            return new AppConfigValueSource(appDataRepository3, 1);

         case 22:
            dependency = this.provider.get();
            Context context2 = (Context) dependency;
            return new AppContextPreferences(1, context2);

         case 23:
            dependency = this.provider.get();
            UrlsProvider urlsProvider = (UrlsProvider) dependency;
            return new PlatformWsRepository(urlsProvider);

         case 24:
            dependency = this.provider.get();
            ActivationStateProvider activationStateProvider = (ActivationStateProvider) dependency;
            // Unlike branches 12 and 13, this ActivationKeyProvider takes a state provider and no
            // extra argument.
            return new ActivationKeyProvider(activationStateProvider);

         case 25:
            dependency = this.provider.get();
            SubIdProvider subIdProvider2 = (SubIdProvider) dependency;
            return new AppConfigValueSource(subIdProvider2);

         case 26:
            dependency = this.provider.get();
            AppDataRepository appDataRepository4 = (AppDataRepository) dependency;
            return new AppConfigValueSource(appDataRepository4, 3);

         case 27:
            dependency = this.provider.get();
            SubIdProvider subIdProvider3 = (SubIdProvider) dependency;
            return new UserLookupProvider(subIdProvider3);

         case 28:
            dependency = this.provider.get();
            ViewModelFactory chatFragment = (ViewModelFactory) dependency;
            return new ChatFragment(chatFragment);

         // Any id not listed, including negative or above 28, builds the app rating preference
         // instead of failing.
         default:
            dependency = this.provider.get();
            PreferencesRepository preferenceHolder = (PreferencesRepository) dependency;
            return new AppRatingProvider(preferenceHolder);
      }
   }

}
