/*
 * Callback that receives a Boolean and shows or hides a progress indicator. The kind decides which
 * binding type the binding is cast to and whether true means show or hide.
 */
package unnamed

import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import com.dalsatix.databinding.LoadingIndicatorElementRowBinding
import com.dalsatix.databinding.WeatherSummaryRowBinding

internal class LoadingIndicatorVisibilityLambda : (Any?) -> Any {
    
    constructor(binding: ViewDataBinding, kind: Int) : super() {
        this.kind = kind;
        this.binding = binding;
    }
    private val kind: Int
    private val binding: ViewDataBinding

    // Kind 0 receives the "fully loaded" state, any other kind receives the "loading" state.
    private fun setLoadingIndicatorVisible(visible: Boolean) {
        if (kind != 0) {
            // A nonzero kind expects a WeatherSummaryRowBinding, and any other binding type fails
            // this cast. Here true shows the bar and false hides it.
            var loadingIndicator: ContentLoadingProgressBar = (binding as WeatherSummaryRowBinding).loadingIndicator;
            if (visible) {
                loadingIndicator.show();
            } else {
                loadingIndicator.hide();
            }
            return;
        }
        // Kind 0 expects a LoadingIndicatorElementRowBinding, and the meaning is reversed: true
        // hides the bar and false shows it.
        if (visible) {
            (binding as LoadingIndicatorElementRowBinding).loadingProgressBar.hide();
        } else {
            (binding as LoadingIndicatorElementRowBinding).loadingProgressBar.show();
        }
    }
    
    public override fun invoke(p0: Any?): Any {
        // A null or non-Boolean argument throws at this cast.
        setLoadingIndicatorVisible(p0 as Boolean);
        return Unit;
    }
}
