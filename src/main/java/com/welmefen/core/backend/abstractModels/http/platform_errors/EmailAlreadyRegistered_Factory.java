package com.welmefen.core.backend.abstractModels.http.platform_errors;

import javax.inject.Provider;


/**
 * Provider factory whose get() builds a fresh EmailAlreadyRegistered each call; the factory
 * itself is one shared instance.
 */
public final class EmailAlreadyRegistered_Factory implements Provider {
  public static EmailAlreadyRegistered_Factory getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public final Object get() {
    // New object per call, so callers never share an error instance.
    return new EmailAlreadyRegistered();
  }

  public static final class InstanceHolder {
    private static final EmailAlreadyRegistered_Factory INSTANCE = new EmailAlreadyRegistered_Factory();

    public static EmailAlreadyRegistered_Factory getInstance() {
      return INSTANCE;
    }
  }
}
