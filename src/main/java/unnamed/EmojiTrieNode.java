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
     * Adds codepoints start through end inclusive, one trie level each. The node for end keeps the
     * rasterizer, replacing any earlier one for the same sequence. For example, start = 0 and end = 2
     * walk three levels.
     */
    public final void add(TypefaceEmojiRasterizer typefaceEmojiRasterizer, int start, int end) {
        EmojiTrieNode emojiTrieNode;
        int codepointAt = typefaceEmojiRasterizer.getCodepointAt(start);
        SparseArray sparseArray = this.children;
        if (sparseArray == null) {
            emojiTrieNode = null;
        } else {
            emojiTrieNode = (EmojiTrieNode) sparseArray.get(codepointAt);
        }
        if (emojiTrieNode == null) {
            // A new child starts with room for one entry and grows as siblings are added.
            emojiTrieNode = new EmojiTrieNode(1);
            this.children.put(typefaceEmojiRasterizer.getCodepointAt(start), emojiTrieNode);
        }
        if (end > start) {
            emojiTrieNode.add(typefaceEmojiRasterizer, start + 1, end);
        } else {
            emojiTrieNode.rasterizer = typefaceEmojiRasterizer;
        }
    }
}
