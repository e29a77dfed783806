/*
 * Builds a parameterless declaration constructor descriptor for a class and picks its comparator
 * mode from the class's shape: TOP_LEVEL for enum classes, singletons and classes
 * TypeChecks.isFlagged accepts, NESTED for classes TypeChecks.isNested accepts, and OTHER for the
 * rest.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyDeclarationList extends ConstructorDescriptor {
    public EmptyDeclarationList(ClassDescriptor classDescriptor) {
        super(
                classDescriptor,
                null,
                AppComponentLocator.owner,
                true,
                MemberKind.DECLARATION,
                DefaultSources.declaration
        );

        List parameters = Collections.emptyList();
        int flags = TypeChecks.defaultFlags;

        // The checks run in this order, so a nested enum or singleton still gets TOP_LEVEL rather
        // than NESTED.
        if (classDescriptor.kind == ClassKind.ENUM_CLASS || classDescriptor.kind.isSingleton()) {
            ComparatorKind mode = TypeComparator.TOP_LEVEL;
            // A null mode goes to TypeChecks.fail with this branch's own number, and then the
            // constructor throws.
            if (mode == null) {
                TypeChecks.fail(49);
                throw null;
            }
            initialize(parameters, mode);
            return;
        }

        if (TypeChecks.isFlagged(classDescriptor)) {
            ComparatorKind mode = TypeComparator.TOP_LEVEL;
            if (mode == null) {
                TypeChecks.fail(51);
                throw null;
            }
            initialize(parameters, mode);
            return;
        }

        if (TypeChecks.isNested(classDescriptor)) {
            ComparatorKind mode = TypeComparator.NESTED;
            if (mode == null) {
                TypeChecks.fail(52);
                throw null;
            }
            initialize(parameters, mode);
            return;
        }

        ComparatorKind mode = TypeComparator.OTHER;
        if (mode == null) {
            TypeChecks.fail(53);
            throw null;
        }
        initialize(parameters, mode);
    }
}
