// Stand-in for emoji2's MetadataRepo.Node under an invented name (used by app/ui/dispatch/ProcessorSupport.kt): a trie
// node of code points, with the emoji that ends at it, if any.
package emoji;

import android.util.SparseArray;

public interface EmojiNode {
    SparseArray<?> getChildren();

    EmojiData getData();
}
