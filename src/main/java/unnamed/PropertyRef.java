package unnamed;

public interface PropertyRef extends CallableRef {
    NoArgMarker getMarker();
}
