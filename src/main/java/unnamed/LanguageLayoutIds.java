/*
 * Holds two named, reassignable static int identifiers and nothing else.
 */
package unnamed;

public abstract class LanguageLayoutIds {
   public static int fragment_change_language_repeat = 2131558515;
   public static int item_language = 2131558555;
}
