/*
 * Collects child nodes for one parsed element: starting the element gives it a new empty list and
 * pushes it onto the parse context, addChild appends to that list, and an error takes it off the
 * context's stack.
 */
package unnamed;

import java.util.ArrayList;

import org.xml.sax.helpers.AttributesImpl;

public final class XmlNode extends SaxParseHandler implements ElementHandler {

    public ArrayList children;

    @Override
    public final void onStartElement(ParseContext context, String name, AttributesImpl attributes) {
        this.children = new ArrayList<>();
        context.push(this);
    }

    @Override
    public final void addChild(ChildNode child) {
        this.children.add(child);
    }

    @Override
    public final void onError(ParseContext parseContext, String str) {
        parseContext.stack.remove(this);
        parseContext.pop();
    }

}
