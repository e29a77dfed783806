/*
 * Hands a visited element to its own accept method; an element that is not an AcceptingElement
 * throws ClassCastException.
 */
package unnamed;

// Передаёт себя элементу
public final class ElementVisitor extends BaseVisitor {
    @Override
    public final void visit(VisitableElement element) {
        ((AcceptingElement) element).accept(this);
    }
}
