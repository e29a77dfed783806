package unnamed;

/**
 * Two static int ids for web-view fragment layouts; the fields are not final.
 */
public abstract class LayoutIds9 {
   
	public static int web_view_fragment = 2131558716;
	public static int knowledge_base_web_view_fragment = 2131558563;
	
}
