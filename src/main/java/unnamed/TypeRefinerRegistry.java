package unnamed;

public abstract class TypeRefinerRegistry {
  public static final CapabilityKey kotlinTypeRefiner;

  static {
    // Created once during class initialization, so every reader sees the same key instance.
    kotlinTypeRefiner = new CapabilityKey("KotlinTypeRefiner", 2);
  }

}
