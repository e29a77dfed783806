/*
 * Character helpers: a char comparison that can ignore case, and a whitespace test that also
 * accepts Unicode space characters.
 */
package kotlin.text;

public class BfFwtwZHT3luCnJBF85iVAqvAtoin extends CharsKt__CharJVMKt {

   public static final boolean equals(final char first, final char second, final boolean ignoreCase) {
      boolean result = true;
      if (first == second) {
         return true;
      } else if (!ignoreCase) {
         return false;
      } else {
         // Upper-case forms are compared first, then their lower-case forms, since some letters
         // match only one way; for example, 'a' and 'A' match on upper case.
         char upperFirst = Character.toUpperCase(first);
         char upperSecond = Character.toUpperCase(second);
         if (upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)) {
            result = false;
         }

         return result;
      }
   }

   public static boolean LsU0oTJ9nJ3gNEUEfNFUqTwknGI(char value) {
      // A no-break space passes through isSpaceChar even though isWhitespace rejects it.
      return Character.isWhitespace(value) || Character.isSpaceChar(value);
   }
}
