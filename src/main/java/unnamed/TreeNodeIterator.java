/*
 * Iterates a chain of TreeNode links from a current node (next) toward an end node (last). It
 * steps left or right according to the direction of the DirectionalTreeNodeIterator it must be,
 * since both findNext and removeNode cast to that type. next() returns the current node and then
 * advances. removeNode moves either end past a removed node so that iteration continues.
 */
package unnamed;

import java.util.Iterator;

public abstract class TreeNodeIterator extends IteratorBase implements Iterator {
    public TreeNode last;
    public TreeNode next;

    public TreeNodeIterator(TreeNode treeNode, TreeNode treeNode2) {
        this.last = treeNode2;
        this.next = treeNode;
    }

    /**
     * Returns null once the current node has reached the end node, or when there is no end node.
     * Otherwise direction 0 follows left and any other direction follows right.
     */
    public final TreeNode findNext() {
        TreeNode treeNode = this.next;
        TreeNode treeNode2 = this.last;
        if (treeNode == treeNode2 || treeNode2 == null) {
            return null;
        }
        switch (((DirectionalTreeNodeIterator) this).direction) {
            case 0:
                return treeNode.left;
            default:
                return treeNode.right;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        TreeNode treeNode = this.next;
        // The next node is computed before the current node is returned, so the node just handed
        // out may be removed safely afterward.
        this.next = findNext();
        return treeNode;
    }

    @Override
    public final void removeNode(TreeNode treeNode) {
        // When the removed node is both ends, both are cleared and hasNext becomes false.
        if (this.last == treeNode && treeNode == this.next) {
            this.next = null;
            this.last = null;
        }
        if (this.last == treeNode) {
            // The end node moves to the child on the side opposite the travel direction. This is
            // done before next is advanced, so findNext compares against the updated end.
            this.last = ((DirectionalTreeNodeIterator) this).direction == 0 ? treeNode.right : treeNode.left;
        }
        if (this.next == treeNode) {
            this.next = findNext();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }
}
