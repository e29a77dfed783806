/*
 * A TextItemBase subclass that carries one immutable text string.
 */
package unnamed

class TextItem(val text: String) : TextItemBase()
