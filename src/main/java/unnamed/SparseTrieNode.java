/*
 * One node of a trie keyed by code points, with emoji metadata stored at the node reached by an
 * entry's last code point.
 */
package unnamed;

import androidx.emoji2.text.EmojiMetadata;

import android.util.SparseArray;

public final class SparseTrieNode {
    public final SparseArray children;
    public EmojiMetadata value;

    public SparseTrieNode(int initialCapacity) {
        this.children = new SparseArray(initialCapacity);
    }

    /**
     * Each call descends one code point, from currentLevel through maxLevel inclusive. For
     * example, levels 0 to 2 create or reuse three nodes and store the element in the third.
     */
    public final void insert(EmojiMetadata element, int currentLevel, int maxLevel) {
        int key = element.getCodepointAt(currentLevel);
        SparseArray childArray = this.children;
        SparseTrieNode node = childArray == null ? null : (SparseTrieNode) childArray.get(key);
        if (node == null) {
            node = new SparseTrieNode(1);
            this.children.put(element.getCodepointAt(currentLevel), node);
        }

        if (maxLevel > currentLevel) {
            node.insert(element, currentLevel + 1, maxLevel);
        } else {
            // Inserting the same code point sequence again replaces the stored value.
            node.value = element;
        }
    }
}
