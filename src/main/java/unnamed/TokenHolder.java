/*
 * Immutable wrapper holding one value of a OneSignal type, set once in the constructor.
 */
package unnamed;

public final class TokenHolder {

  public final com.onesignal.F92PmquddLYJwhBMbfY8Cc7IfJ value;

  public TokenHolder(com.onesignal.F92PmquddLYJwhBMbfY8Cc7IfJ value) {
    this.value = value;
  }
}
