package unnamed;

/**
 * Results go into the public fields instead of being returned, and each call overwrites all three,
 * so they reflect only the most recent call.
 */
public final class SunTimesCalculator {
    public static SunTimesCalculator sharedInstance;
    public int sunStatus;
    public long sunriseMillis;
    public long sunsetMillis;

    public final void calculateSunTimes(double latitude, double longitude, long timeMillis) {
        // days elapsed since the J2000 epoch (2000-01-01 12:00 UTC)
        float daysSince2000 = (float)(timeMillis - 946728000000L) / 8.64E7F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = (double)meanAnomaly;
        double trueAnomaly = Math.sin(anomaly) * 0.03341960161924362D + anomaly;
        trueAnomaly = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326D + trueAnomaly;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924E-6D + trueAnomaly + 1.796593063D + 3.141592653589793D;
        // Longitude as a fraction of a day, east positive; 90 degrees east gives -0.25, moving
        // transit a quarter day earlier.
        double longitudeOffset = -longitude / 360.0D;
        // solar transit in days since J2000
        double transit = Math.round(daysSince2000 - 9.0E-4F - longitudeOffset) + 9.0E-4F + longitudeOffset;
        transit = Math.sin(anomaly) * 0.0053D + transit;
        transit = Math.sin(2.0D * solarLongitude) * -0.0069D + transit;
        double declination = Math.asin(Math.sin(0.4092797040939331D) * Math.sin(solarLongitude));
        // Degrees to radians: 90 gives about 1.5708.
        double latitudeRad = 1.745329238474369E-2D * latitude;
        // Near the poles the cosine of latitude nears zero, so the ratio grows past ±1 and lands
        // in one of the no-crossing branches.
        double cosHourAngle = (Math.sin(-0.10471975803375244D) - Math.sin(declination) * Math.sin(latitudeRad)) / (Math.cos(declination) * Math.cos(latitudeRad));
        if (cosHourAngle >= 1.0D) {
            // the sun never reaches the threshold altitude on this day
            this.sunStatus = 1;
            // -1 marks "no crossing today"; callers must check sunStatus or this sentinel before
            // treating the field as a time.
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
        } else if (cosHourAngle <= -1.0D) {
            // the sun never drops below the threshold altitude on this day
            this.sunStatus = 0;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
        } else {
            // Dividing by 2π turns the hour angle into a fraction of a day. For example, acos =
            // π/2 gives 0.25, or six hours either side of transit.
            double hourAngle = (float)(Math.acos(cosHourAngle) / 6.283185307179586D);
            // 8.64E7 is milliseconds per day; adding the same base used on line 322 turns days
            // since J2000 back into epoch millis.
            this.sunriseMillis = Math.round(8.64E7D * (transit - hourAngle)) + 946728000000L;
            this.sunsetMillis = Math.round(8.64E7D * (transit + hourAngle)) + 946728000000L;
            // sunriseMillis holds transit minus the hour angle (the earlier crossing) and
            // sunsetMillis transit plus it (the later one). Status 0 therefore means timeMillis
            // lies strictly between the two, matching the always-above case; a time exactly on a
            // crossing gets 1.
            if (this.sunriseMillis < timeMillis && this.sunsetMillis > timeMillis) {
                this.sunStatus = 0;
            } else {
                this.sunStatus = 1;
            }
        }
    }
}
