/*
 * Abstract subtype of BaseItem that adds no members of its own.
 */
package ui2;

import adapter.BaseItem;

public abstract class BaseItemHolder extends BaseItem {
}
