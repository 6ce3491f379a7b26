package unnamed;

import android.util.SparseArray;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class EmojiTrieNode {

    public final SparseArray children;
    public TypefaceEmojiRasterizer rasterizer;
    public EmojiTrieNode(int size) {
        this.children = new SparseArray(size);
    }

    /**
     * Adds codepoints i through i2 inclusive, one trie level each. The node for i2 keeps the
     * rasterizer, replacing any earlier one for the same sequence. For example, i = 0 and i2 = 2
     * walk three levels.
     */
    public final void add(TypefaceEmojiRasterizer typefaceEmojiRasterizer, int i, int i2) {
        EmojiTrieNode emojiTrieNode;
        int codepointAt = typefaceEmojiRasterizer.getCodepointAt(i);
        SparseArray sparseArray = this.children;
        if (sparseArray == null) {
            emojiTrieNode = null;
        } else {
            emojiTrieNode = (EmojiTrieNode) sparseArray.get(codepointAt);
        }
        if (emojiTrieNode == null) {
            // A new child starts with room for one entry and grows as siblings are added.
            emojiTrieNode = new EmojiTrieNode(1);
            this.children.put(typefaceEmojiRasterizer.getCodepointAt(i), emojiTrieNode);
        }
        if (i2 > i) {
            emojiTrieNode.add(typefaceEmojiRasterizer, i + 1, i2);
        } else {
            emojiTrieNode.rasterizer = typefaceEmojiRasterizer;
        }
    }
}
