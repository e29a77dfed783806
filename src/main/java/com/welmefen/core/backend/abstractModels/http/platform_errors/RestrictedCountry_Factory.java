package com.welmefen.core.backend.abstractModels.http.platform_errors;

import javax.inject.Provider;


/**
 * Provider factory returning a new RestrictedCountry on every get(); only one factory instance
 * exists via InstanceHolder.
 */
public final class RestrictedCountry_Factory implements Provider {
  public static RestrictedCountry_Factory getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new RestrictedCountry();
  }

  public static final class InstanceHolder {
    private static final RestrictedCountry_Factory INSTANCE = new RestrictedCountry_Factory();

    public static RestrictedCountry_Factory getInstance() {
      return INSTANCE;
    }
  }
}
