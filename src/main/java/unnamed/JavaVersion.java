/*
 * Works out the major Java version once, at class load, from the java.version property and exposes
 * it as MAJOR_VERSION.
 */
package unnamed;

public abstract class JavaVersion {

   public static final int MAJOR_VERSION;

   static {
      String javaVersion = System.getProperty("java.version");

      int majorVersion;
      try {
         // Splitting on dots and underscores covers both numbering styles: "1.8.0_292" yields 1
         // and then 8, while "17.0.2" yields 17.
         String[] parts = javaVersion.split("[._]");
         majorVersion = Integer.parseInt(parts[0]);
         if (majorVersion == 1 && parts.length > 1) {
            majorVersion = Integer.parseInt(parts[1]);
         }
      } catch (NumberFormatException e) {
         majorVersion = -1;
      }

      // Fallback for values like "21-ea", whose single part fails to parse; the leading digits
      // "21" are used instead.
      if (majorVersion == -1) {
         majorVersion = -1;

         try {
            StringBuilder version = new StringBuilder();

            for(int i = 0; i < javaVersion.length(); ++i) {
               char c = javaVersion.charAt(i);
               if (!Character.isDigit(c)) {
                  break;
               }

               version.append(c);
            }

            majorVersion = Integer.parseInt(version.toString());
         } catch (NumberFormatException e) {
            ;
         }
      }

      // With no leading digits either, the version defaults to 6.
      if (majorVersion == -1) {
         majorVersion = 6;
      }

      MAJOR_VERSION = majorVersion;
   }
}
