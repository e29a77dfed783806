package com.welmefen.core.backend.abstractModels.http.platform_errors;

import javax.inject.Provider;


/**
 * Stateless Provider factory; get() returns a new EmailCannotBeUsed every time, through one
 * holder-backed singleton.
 */
public final class EmailCannotBeUsed_Factory implements Provider {
  public static EmailCannotBeUsed_Factory getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new EmailCannotBeUsed();
  }

  public static final class InstanceHolder {
    private static final EmailCannotBeUsed_Factory INSTANCE = new EmailCannotBeUsed_Factory();

    public static EmailCannotBeUsed_Factory getInstance() {
      return INSTANCE;
    }
  }
}
