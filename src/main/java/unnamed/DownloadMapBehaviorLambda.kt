/*
 * One callback with two behaviours chosen by kind. A nonzero kind takes a list of source rows and
 * stores the source keys of the enabled rows as the behavior's highlighted keys. Kind 0 takes a
 * nullable byte count and writes it, formatted, into the behavior's size estimate view. Both
 * branches return Unit.
 */
package unnamed

import android.widget.TextView
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.util.StringUtils

internal class DownloadMapBehaviorLambda : (Any?) -> Any {
    
    constructor(behavior: DownloadMapBehavior, kind: Int) : super() {
        this.kind = kind;
        this.behavior = behavior;
    }
    private val kind: Int
    private val behavior: DownloadMapBehavior
    public override fun invoke(p0: Any?): Any {
        if (kind != 0) {
            // A nonzero kind requires a list of MapSourceRowInfo; any other argument fails this
            // cast.
            var visibleRows: List<MapSourceRowInfo> = p0 as List<MapSourceRowInfo>;
            var enabledRows: ArrayList<MapSourceRowInfo> = ArrayList();
            for (row in visibleRows) {
                if (row.enabled) {
                    enabledRows.add(row);
                }
            }
            var sourceKeys: ArrayList<String> = ArrayList(enabledRows.size);
            for (row in enabledRows) {
                sourceKeys.add(row.source.sourceKey);
            }
            // Converting to a set drops duplicate keys and row order. The stored keys are replaced
            // and updateSelectedSources is called only when this set differs from the current
            // value, so an unchanged selection triggers no update.
            var new: MutableSet<String> = sourceKeys.toMutableSet();
            if (new != behavior.highlightedSourceKeys) {
                behavior.highlightedSourceKeys = new;
                behavior.updateSelectedSources(behavior.highlightedSourceKeys);
            }
            return Unit;
        }
        // Kind 0 requires a Long or null here.
        var bytes: Long? = p0 as Long?;
        var view: TextView? = behavior.estimateSizeView;
        if (view != null) {
            // A null byte count clears the text to an empty string. When the view is null nothing
            // is written at all.
            var sizeString: String = if (bytes != null) StringUtils.formatByteSize(bytes) else "";
            view.setText(sizeString);
        }
        return Unit;
    }
}
