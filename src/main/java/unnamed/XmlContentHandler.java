/*
 * SAX handler that forwards parsing events to a DocumentParser. startDocument gives the parser a
 * fresh ParsedDocument, element starts and ends are passed on with their names and attributes, and
 * character data is turned into strings for appendText. Processing instructions have their data
 * parsed for attribute pairs.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {

  public final DocumentParser contentBuilder;

  @Override
  public final void characters(char[] value, int start, int length) throws DocumentParseException {
    // SAX may split one text run across several calls, so appendText can receive pieces of a
    // single text node.
    final String str = new String(value, start, length);
    contentBuilder.appendText(str);
  }

  @Override
  public final void endDocument() {
    contentBuilder.getClass();
  }

  @Override
  public final void endElement(String namespace, String name, String qName) {
    contentBuilder.endElement(namespace, name, qName);
  }

  @Override
  public final void processingInstruction(String target, String value) {
    // The instruction's data string, not its target, is what gets wrapped and parsed for attribute
    // pairs.
    IntArrayBase attributesPairsIter = new IntArrayBase(value, 4);
    contentBuilder.getClass();
    DocumentParser.parseInstructionAttributes(attributesPairsIter);
    boolean xmlStylesheet = target.equals("xml-stylesheet");
  }

  @Override
  public final void startDocument() {
    DocumentParser builder = contentBuilder;

    builder.getClass();
    // Each startDocument replaces any earlier document, so reusing one parser for a second parse
    // drops the first result.
    builder.document = new ParsedDocument();
  }

  @Override
  public final void startElement(String namespace, String name, String qName, Attributes attributes)
      throws DocumentParseException {
    contentBuilder.startElement(namespace, name, qName, attributes);
  }

  public XmlContentHandler(DocumentParser contentBuilder) {
    this.contentBuilder = contentBuilder;
  }
}
