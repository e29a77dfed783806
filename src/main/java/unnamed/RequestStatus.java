/*
 * The possible states of a request, from pending and running through completion, failure or
 * clearing.
 */
package unnamed;

 public enum RequestStatus {
     PENDING,
     RUNNING,
     WAITING_FOR_SIZE,
     COMPLETE,
     FAILED,
     CLEARED;

}
