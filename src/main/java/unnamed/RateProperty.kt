/*
 * Holds an optional star rating that Gson reads from the JSON key rate. Equality and hash use only
 * that count, so two instances are equal when their counts match or both are null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class RateProperty(@field:SerializedName("rate") private val starCount: Int?) : BaseProperty() {

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is RateProperty) {
         return false;
      } else {
         val that: RateProperty = other;
         if (!(starCount == that.starCount)) {
            return false;
         } else {
            return true;
         }
      }
   }

   override fun hashCode(): Int {
      val result: Int = if (starCount != null) starCount.hashCode() else 0;
      return result;
   }

   override fun toString(): String {
      return "RateProperty(starCount=$starCount)";
   }
}
