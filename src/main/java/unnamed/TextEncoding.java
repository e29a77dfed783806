/*
 * Runtime-visible annotation naming an encoding, which defaults to binary, plus a value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TextEncoding {
   String encoding() default "binary";

   String value() default "";
}
