package com.welmefen.core.backend.abstractModels.http.platform_errors;

import javax.inject.Provider;


/**
 * Provider factory producing a new UserNotRegistered on each get(); the shared factory lives in
 * InstanceHolder.
 */
public final class UserNotRegistered_Factory implements Provider {
  public static UserNotRegistered_Factory getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new UserNotRegistered();
  }

  public static final class InstanceHolder {
    private static final UserNotRegistered_Factory INSTANCE = new UserNotRegistered_Factory();

    public static UserNotRegistered_Factory getInstance() {
      return INSTANCE;
    }
  }
}
