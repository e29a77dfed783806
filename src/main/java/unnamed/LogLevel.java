package unnamed;

/**
 * Описание уровней логгирования
 */
public enum LogLevel {
  /**
   * Declared from least to most output, so reordering changes each ordinal().
   */
  NONE,
  FATAL,
  ERROR,
  WARN,
  INFO,
  DEBUG,
  VERBOSE;

}
