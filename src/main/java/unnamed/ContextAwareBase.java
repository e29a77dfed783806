/*
 * Base for objects that report status messages, tagged with an origin and a level of 0, 1 or 2,
 * into a logging context's status manager. Every reporting method builds a StatusRecord and passes
 * it to doAppend, which drops it when no context or status manager is present. The constructor's
 * mode decides whether trace, errorWithCause and traceWithCause take the stored origin or the
 * overridable getOrigin; info and error use the stored origin.
 */
package unnamed;

public class ContextAwareBase implements ContextAware {

  public LoggingContext context;
  public final Object origin;
  /**
   * Counts calls to doAppend made while no context was set.
   */
  public int noContextWarnings = 0;
  /** 0 reports with the stored origin, any other value with {@link #getOrigin()}. */
  public final int mode;

  public ContextAwareBase() {
    mode = 0;
    origin = this;
  }

  public ContextAwareBase(LoggingContext context, Object origin) {
    mode = 1;
    this.context = context;
    this.origin = origin;
  }

  /**
   * Takes the given object as origin but not its context, so setContext is still needed before any
   * message is kept.
   */
  public ContextAwareBase(ContextAware contextAware) {
    mode = 0;
    this.origin = contextAware;
  }

  @Override
  public void setContext(LoggingContext context) {
    // The context can be set once; passing the same instance again does nothing, and a different
    // one throws.
    if (this.context == null) {
      this.context = context;
    } else if (this.context != context) {
      throw new IllegalStateException("Context has been already set");
    }
  }

  @Override
  public final void trace(String message) {
    switch (mode) {
      case 0:
        doAppend(new StatusRecord(0, message, origin));
        return;
      default:
        doAppend(new StatusRecord(0, message, getOrigin()));
        return;
    }
  }

  public final void info(String msg) {
    doAppend(new StatusRecord(1, msg, origin));
  }

  public final void error(String msg) {
    doAppend(new StatusRecord(2, msg, origin));
  }

  public final void errorWithCause(String msg, Throwable t) {
    switch (mode) {
      case 0:
        doAppend(new StatusRecord(2, origin, msg, t));
        return;
      default:
        doAppend(new StatusRecord(2, getOrigin(), msg, t));
        return;
    }
  }

  @Override
  public final void traceWithCause(String msg, Throwable t) {
    switch (mode) {
      case 0:
        doAppend(new StatusRecord(0, origin, msg, t));
        return;
      default:
        doAppend(new StatusRecord(0, getOrigin(), msg, t));
        return;
    }
  }

  public Object getOrigin() {
    return origin;
  }

  public final void doAppend(StatusEvent event) {
    if (context == null) {
      // The counter grows on every such call, but only the first prints, so each instance warns
      // once.
      if (noContextWarnings++ == 0) {
        System.out.println("LOGBACK: No context given for " + this);
      }
      return;
    }
    final StatusManager statusManager = context.statusManager;
    // Without a status manager the event is discarded silently.
    if (statusManager != null) {
      statusManager.add((StatusRecord) event);
    }
  }
}
