/*
 * Mutable holder with no behavior, grouping event strings, a value of any type, four long timing
 * fields, a flag and three Bundles.
 */
package unnamed;

import android.os.Bundle;

public final class EventPayload {

    public String  action;
    public String  category;
    public String  type;
    public String  source;
    public String  target;
    public String  name;
    public Object  value;
    public Bundle  extras;
    public Bundle arguments;
    public boolean enabled;
    public long    duration;
    public long    timeout;
    public long    startTime;
    public long    endTime;
    public Bundle savedState;

}
