/*
 * Enumerates five states, each carrying an integer value from 0 to 4 that matches its declaration
 * position, and exposes them as an EnumEntries list.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum OpeningState {
  PENDING(0),
  OPENING(1),
  DELAYED(2),
  OPENING_DELAYED(3),
  DONE(4);

  private final int value;

  private static final EnumEntries entries;

  OpeningState(int value2) {
    this.value = value2;
  }

  public final int getValue() {
    return this.value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  static {
    entries = EnumEntriesSupport.createEntries(values());
  }
}
