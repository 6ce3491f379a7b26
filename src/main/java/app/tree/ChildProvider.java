/*
 * Implements Mapper by returning an item's children, with kind choosing how. Kind 0 casts the item
 * to TreeNode and builds a new list of each child node's value, in iteration order. Any other kind
 * casts it to ChildNodes and returns its children collection as is, falling back to n0_2.a when
 * the item or its collection is null.
 */
package app.tree;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.f0_2;
import kotlin.collections.n0_2;

import app.node.TreeNode;

import app.model.ChildNodes;

import app.mapping.Mapper;

public final class ChildProvider implements Mapper {
    /**
     * Shared instance that takes the TreeNode path.
     */
    public static final ChildProvider defaultInstance = new ChildProvider(0);
    public final int kind;

    public ChildProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable getChildren(Object item) {
        switch (kind) {
            case 0:
                {
                    TreeNode node = (TreeNode) item;
                    // Reading the flag makes sure TreeSupport is initialized first.
                    int flag = TreeSupport.flag;
                    Collection children = node.getChildren();
                    // The result of f0_2.n(children, 10) only sets the initial capacity; the list
                    // still grows as values are added.
                    ArrayList list = new ArrayList<>(f0_2.n(children, 10));
                    for (Object child : children) {
                        // A child that is not a TreeNode makes this cast throw ClassCastException.
                        list.add(((TreeNode) child).getValue());
                    }
                    return list;
                }
            default:
                {
                    ChildNodes nodes = (ChildNodes) item;
                    Collection children;
                    if (nodes != null) {
                        children = nodes.getChildren();
                        if (children != null) {
                            return children;
                        }
                    }
                    children = n0_2.a;
                    return children;
                }
        }
    }
}
