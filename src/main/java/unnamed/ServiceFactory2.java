/*
 * Builds a new object on each get() call. The id fixed at construction chooses the type, and the
 * wrapped provider's value, cast to the dependency that type expects, goes to its constructor.
 * create always uses id 1, which gives a ViewModelFactory over a Map. This class caches nothing.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.util.Map;
import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {

  /**
   * Selects the switch branch: 0 to 28 each map to one type, and any other value falls to the
   * default branch.
   */
  public final int id;
  /**
   * Its value must match the cast of the chosen branch; a mismatch surfaces as a
   * ClassCastException at get(), not at construction.
   */
  public final Provider provider;

  public ServiceFactory2(Provider provider, int id) {
    this.id = id;
    this.provider = provider;
  }

  public static ServiceFactory2 create(Provider provider) {
    return new ServiceFactory2(provider, 1);
  }

  /**
   * Calls provider.get() exactly once per call, whichever branch runs.
   */
  @Override public Object get() {
    switch (id){
    case 0:
      return new ClipboardService((Context)provider.get());

    case 1:
      return new ViewModelFactory((Map)provider.get());

    case 2:
      return new PackageNameProvider2((Context)provider.get());

    case 3:
      return new LastAppVersionPreference((PreferencesRepository)provider.get());

    case 4:
      return new LastSessionStartUseCase((PreferencesRepository)provider.get());

    case 5:
      return new SentToMarketingIdsUseCase((PreferencesRepository)provider.get());

    case 6:
      return new FirstStartUseCase((PreferencesRepository)provider.get());

    case 7:
      return new LastGoogleClientIdPreference((PreferencesRepository)provider.get());

    case 8:
      // This branch needs a java.util.Random from the provider rather than an app type.
      return new RandomDirectionCalculator((java.util.Random)provider.get());

    case 9:
      return new AdxParamsProvider((IndicatorParamsUseCase)provider.get());

    case 10:
      return new AroonParamsProvider((IndicatorParamsUseCase)provider.get());

    case 11:
      return new IndicatorParamsProvider((IndicatorParamsUseCase)provider.get());

    case 12:
      return new BBandsParamsProvider((IndicatorParamsUseCase)provider.get());

    case 13:
      return new ChartIndicatorDelegate((IndicatorParamsUseCase)provider.get());

    case 14:
      // Cases 9 to 13 and 15 to 24 take an IndicatorParamsUseCase, while this branch builds one
      // from a PreferencesRepository.
      return new IndicatorParamsUseCase((PreferencesRepository)provider.get());

    case 15:
      return new MacdParamsProvider((IndicatorParamsUseCase)provider.get());

    case 16:
      return new MomParamsProvider((IndicatorParamsUseCase)provider.get());

    case 17:
      return new IndicatorParamsViewModel((IndicatorParamsUseCase)provider.get());

    case 18:
      return new RocParamsProvider((IndicatorParamsUseCase)provider.get());

    case 19:
      return new SarParamsProvider((IndicatorParamsUseCase)provider.get());

    case 20:
      return new SmaParamsProvider((IndicatorParamsUseCase)provider.get());

    case 21:
      return new StochasticParamsProvider((IndicatorParamsUseCase)provider.get());

    case 22:
      return new SummaryIndicatorDelegate((IndicatorParamsUseCase)provider.get());

    case 23:
      return new UltOscillatorProvider((IndicatorParamsUseCase)provider.get());

    case 24:
      return new WillIndicatorUseCase((IndicatorParamsUseCase)provider.get());

    case 25:
      return new ChartStreams((IndicatorCatalogue)provider.get());

    case 26:
      return new AssetSelectionStateHolder((ManualAssetSelectionEnabledUseCase)provider.get());

    case 27:
      return new AlertDialogPresenter((ShowAlertDialogUseCase)provider.get());

    case 28:
      return new ConnectionStatusProvider((Context)provider.get());

    // Every id outside 0 to 28, negatives included, lands here and builds an AppDataRepository:
    // the app's data over its HTTP data source (the provider's value); the request helpers'
    // receiver is a plain RequestApi, as the graph's other one (ContextHolderB 20).
    default:
      // A new anonymous RequestApi is created on every call, so no two repositories share one.
      return new AppDataRepository((SafeRequestsDelegate)provider.get(), new RequestApi() {});
    }
  }
}
