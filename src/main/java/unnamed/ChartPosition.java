package unnamed;

/**
 * Implementations supply primary and secondary info plus position and volume setters.
 */
public interface ChartPosition {

    CandleEntry createSession();

    void release();

    ChartPositionInfo getPrimary();

    ChartPositionInfo getSecondary();

    void setPosition(long position);

    void setVolume(float volume);
}
