/*
 * Describes a navigation to the source-list destination that carries one required category title.
 * The constructor rejects a null title and stores it under CATEGORY_TITLE, and getArguments copies
 * it into a Bundle as a string. Equality and hashing depend only on that title and the fixed
 * action id.
 */
package app.mapmenu;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionSourceList implements NavDirections {
    public final HashMap<String, Object> argumentsMap = new HashMap();

    public ActionSourceList(String CATEGORYTITLE) {
        if (CATEGORYTITLE == null) {
            throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
        } else {
            // The map key and the Bundle key are both CATEGORY_TITLE, so the receiving destination
            // has to read that exact key.
            this.argumentsMap.put("CATEGORY_TITLE", CATEGORYTITLE);
        }
    }

    public String getCategoryTitle() {
        return (String)this.argumentsMap.get("CATEGORY_TITLE");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentsMap.containsKey("CATEGORY_TITLE")) {
            String categoryTitle = (String)this.argumentsMap.get("CATEGORY_TITLE");
            __result.putString("CATEGORY_TITLE", categoryTitle);
        }

        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_source_list;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionSourceList.class == object.getClass()) {
            ActionSourceList that = (ActionSourceList)object;
            if (this.argumentsMap.containsKey("CATEGORY_TITLE") != that.argumentsMap.containsKey("CATEGORY_TITLE")) {
                return false;
            } else {
                if (this.getCategoryTitle() == null) {
                    if (that.getCategoryTitle() == null) {
                        return true;
                    }
                } else if (this.getCategoryTitle().equals(that.getCategoryTitle())) {
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte result = 1;
        // Example: for the title "a", whose hash is 97, this gives 31 + 97 = 128, and the next
        // line yields 128 * 31 + actionId = 3968 + actionId.
        int result1 = 31 * result + (this.getCategoryTitle() != null ? this.getCategoryTitle().hashCode() : 0);
        result1 = 31 * result1 + this.getActionId();
        return result1;
    }

    @Override
    public String toString() {
        // The label printed here is CATEGORYTITLE, while the stored key is CATEGORY_TITLE.
        return "ActionSourceList(actionId=" + this.getActionId() + "){CATEGORYTITLE=" + this.getCategoryTitle() + "}";
    }
}
