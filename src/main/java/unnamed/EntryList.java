/*
 * Adds no members to ArrayList and only gives the list its own raw type.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryList extends ArrayList {}
