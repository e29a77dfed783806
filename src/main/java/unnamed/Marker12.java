package unnamed;

public interface Marker12 {
}
