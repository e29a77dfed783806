/*
 * Selector test that a node is its parent's only child, or its parent's only child of one type
 * name. The node matches when the count of qualifying children under its parent is exactly 1. A
 * node with no parent keeps the default count of 1 and so matches.
 */
package unnamed;

import java.util.List;

public final class OnlyChildSelector implements SelectorMatcher {
    public final String typeName;
    public final boolean ofType;

    public OnlyChildSelector(boolean z, String str) {
        this.ofType = z;
        this.typeName = str;
    }

    @Override
    public final boolean matches(Router3 router3, SelectorNode selectorNode) {
        boolean z = this.ofType;
        String str = this.typeName;
        // The default count of 1 is what lets a parentless node match.
        int i = 1;
        if (z && str == null) {
            // With ofType set and no stored name, the node's own type name is counted, so the test
            // becomes only-of-type for whatever the node is.
            str = selectorNode.getTypeName();
        }
        ParentNode parentNode = selectorNode.parent;
        if (parentNode != null) {
            int i2 = 0;
            for (ChildEntry childEntry : (List<ChildEntry>) parentNode.getChildren()) {
                SelectorNode selectorNode2 = (SelectorNode) childEntry;
                // A null name counts every child. For example, children of types a, b, a checked
                // against name a give a count of 2, so there is no match.
                if (str == null || selectorNode2.getTypeName().equals(str)) {
                    i2++;
                }
            }
            i = i2;
        }
        if (i != 1) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        if (this.ofType) {
            // A typeName filled in from the node at match time is not stored, so this prints null
            // in that case.
            return String.format("only-of-type <%s>", this.typeName);
        }
        return String.format("only-child", new Object[0]);
    }
}
