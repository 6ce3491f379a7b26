/*
 * A static table from integer data-binding variable ids to their names, filled once when the class
 * loads. Ids run without gaps from 0 to 43. Lookups go through SparseArray.get, which returns null
 * for an id that was never put, such as 44.
 */
package unnamed;

import android.util.SparseArray;

public abstract class BindingVariableNames {
    public static final SparseArray<String> bindingNames;

    static {
        // Initial capacity 44 equals the number of entries (ids 0 through 43), so filling the
        // table does not trigger any growth.
        SparseArray<String> sparseArray = new SparseArray<>(44);
        // Assigned before filling, so every later put goes through the static field.
        bindingNames = sparseArray;
        // Id 0 holds "_all". Ids 1 to 43 follow the names in alphabetical order, from "action" to
        // "zoom".
        sparseArray.put(0, "_all");
        bindingNames.put(1, "action");
        bindingNames.put(2, "adapter");
        bindingNames.put(3, "attribution");
        bindingNames.put(4, "behavior");
        bindingNames.put(5, "bottomButtonText");
        bindingNames.put(6, "canCancel");
        bindingNames.put(7, "canSnooze");
        bindingNames.put(8, "categorySearchAdapter");
        bindingNames.put(9, "contentText");
        bindingNames.put(10, "data");
        bindingNames.put(11, "description");
        bindingNames.put(12, "disclaimer");
        bindingNames.put(13, "errorVisible");
        bindingNames.put(14, "featureDetailsKey");
        bindingNames.put(15, "featureDetailsValue");
        bindingNames.put(16, "headerText");
        bindingNames.put(17, "isFirst");
        bindingNames.put(18, "isLastElement");
        bindingNames.put(19, "isLocked");
        bindingNames.put(20, "isPremium");
        bindingNames.put(21, "isSelected");
        bindingNames.put(22, "key");
        bindingNames.put(23, "legendVisible");
        bindingNames.put(24, "maneuver");
        bindingNames.put(25, "mapView");
        bindingNames.put(26, "model");
        bindingNames.put(27, "moreOptionsExpanded");
        bindingNames.put(28, "outsidePriceHtml");
        bindingNames.put(29, "photoUrl");
        bindingNames.put(30, "premiumPriceHtml");
        bindingNames.put(31, "priceHtml");
        bindingNames.put(32, "query");
        bindingNames.put(33, "savedState");
        bindingNames.put(34, "scrollPadding");
        bindingNames.put(35, "searchLocation");
        bindingNames.put(36, "subtitle");
        bindingNames.put(37, "title");
        bindingNames.put(38, "topButtonText");
        bindingNames.put(39, "valid");
        bindingNames.put(40, "value");
        bindingNames.put(41, "viewModel");
        bindingNames.put(42, "weather");
        // Highest id. An entry added at 44 or above goes past the initial capacity, and
        // SparseArray grows to make room.
        bindingNames.put(43, "zoom");
    }
}
