package com.welmefen.core.backend.abstractModels.http.platform_errors;

import javax.inject.Provider;


/**
 * Provider factory handing out a new PlatformRestrictedCountry per get(); the factory is a lazily
 * created singleton.
 */
public final class PlatformRestrictedCountry_Factory implements Provider {
  public static PlatformRestrictedCountry_Factory getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new PlatformRestrictedCountry();
  }

  /**
   * Holder idiom: INSTANCE is created when this class first loads, on the first getInstance()
   * call, without explicit locking.
   */
  public static final class InstanceHolder {
    private static final PlatformRestrictedCountry_Factory INSTANCE = new PlatformRestrictedCountry_Factory();

    public static PlatformRestrictedCountry_Factory getInstance() {
      return INSTANCE;
    }
  }
}
