/*
 * An unchecked exception built from a message, a message with cause, or only a wrapped exception.
 */
package unnamed;

public final class ServiceException extends RuntimeException {
   public ServiceException(String message) {
      super(message);
   }

   public ServiceException(String message, Throwable cause) {
      super(message, cause);
   }

   public ServiceException(Exception exception) {
      super(exception);
   }
}
