/*
 * Fills a Record instance created by the constructor. Each setter first calls ensureMutable, then
 * writes through Record's static accessors, or into its value map for putLong.
 */
package unnamed;

public final class RecordBuilder extends AbstractMessageBuilder {

  public final void setTimestamp(long value) {
    {
      ensureMutable();
      Record.setTimestamp((Record)instance, value);
    }
  }

  public final void putLong(long value, String key) {
    {
      // A null key throws NullPointerException here, before ensureMutable runs or the map changes.
      key.getClass();
      ensureMutable();
      Record.getValueMap((Record)instance).put(key, value);
    }
  }

  public final void setStruct(Record value) {
    {
      ensureMutable();
      Record.setStruct((Record)instance, value);
    }
  }

  public final void setName(String value) {
    {
      ensureMutable();
      Record.setName((Record)instance, value);
    }
  }

  public final void setValue(long value) {
    {
      ensureMutable();
      Record.setValue((Record)instance, value);
    }
  }

  public RecordBuilder() {
    super(Record.createInstance());
  }
}
