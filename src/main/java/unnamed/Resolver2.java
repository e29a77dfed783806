package unnamed;

/**
 * Looks up a class resolution for the given class id.
 */
public interface Resolver2 {
    ClassResolution resolve(ClassId classId);
}
