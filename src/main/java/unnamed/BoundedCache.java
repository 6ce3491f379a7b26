package unnamed;

import com.dalsatix.search.DescriptionSection;

import java.util.Comparator;

/**
 * Orders a route's description sections by their order field, lowest first.
 */
public final class BoundedCache implements Comparator<DescriptionSection> {

    @Override
    public int compare(DescriptionSection first, DescriptionSection second) {
        return first.getOrder() - second.getOrder();
    }
}
