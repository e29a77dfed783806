/*
 * Contract for permission checks, cancelling, request validation and code-to-name matching.
 */
package unnamed;

public interface PermissionChecker {
    boolean isPermitted(String permission);
    
    void cancel();
    
    boolean isRequestValid(PermissionRequest request);
    
    boolean matchesCode(int code, String name);
}
