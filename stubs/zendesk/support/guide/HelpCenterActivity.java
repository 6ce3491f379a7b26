// Stand-in for the Zendesk Support SDK (not served here): the help center screen; no help center is reached here, so showing it opens nothing.
package zendesk.support.guide;

import android.content.Context;
import zendesk.configurations.Configuration;

public final class HelpCenterActivity {
    private HelpCenterActivity() {}
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private long[] categoryIds = new long[0]; private boolean contactUsVisible;
        public Builder withArticlesForCategoryIds(long... ids) { categoryIds = ids; return this; }
        public Builder withContactUsButtonVisible(boolean visible) { contactUsVisible = visible; return this; }
        public void show(Context context, Configuration... configurations) {}
    }
}
