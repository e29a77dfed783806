/*
 * JsonType variant carrying one integer code fixed at construction.
 */
package unnamed;

public final class JsonObjectType extends JsonType {
   public final int code;

   public JsonObjectType(int code) {
      this.code = code;
   }
}
