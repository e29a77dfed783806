package unnamed;

import org.xml.sax.helpers.AttributesImpl;

public abstract class SaxParseHandler extends ContextAwareBase {

  /**
   * Called on open tag.
   *
   * @param t the parse context.
   * @param tagNameS tag name.
   * @param attributes tag attributes.
   * @throws HandlerException if the tag cannot be handled.
   */
  public abstract void onStartElement(
      ParseContext t, String tagNameS, AttributesImpl attributes) throws HandlerException;

  /**
   * Called when a warning has been reported.
   *
   * @param t the parse context.
   * @param msg warning message.
   */
  public void onWarning(ParseContext t, String msg) {
    // do nothing
  }

  /**
   * Called when an error has been reported.
   *
   * @param t the parse context.
   * @param msg error message.
   */
  public abstract void onError(ParseContext t, String msg);

  /**
   * Returns the fully qualified name of the class.
   */
  @Override
  public final String toString() {
    return getClass().getName();
  }

  /**
   * Returns -1 when no locator is set.
   */
  public static int getLineNumber(ParseContext extendedLocator) {
    // The locator may be absent. In that case both the line and the column are reported as -1.
    if (extendedLocator.locatorHolder.locator != null) {
      return extendedLocator.locatorHolder.locator.getLineNumber();
    }
    return -1;
  }

  public static String getLocation(ParseContext extendedLocator) {
    // Produces text like "line: 12, column: 5", or "line: -1, column: -1" without a locator.
    return "line: "
        + getLineNumber(extendedLocator)
        + ", column: "
        + (extendedLocator.locatorHolder.locator != null
        ? extendedLocator.locatorHolder.locator.getColumnNumber()
        : -1);
  }
}
