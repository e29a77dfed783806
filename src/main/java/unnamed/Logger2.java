/*
 * Logging contract with info, warn and error levels plus flush.
 */
package unnamed;

public interface Logger2 {
   void info(String message);

   void error(String message);

   void flush();

   void warn(String message);
}
