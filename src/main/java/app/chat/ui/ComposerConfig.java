/*
 * Immutable holder for a composer input, its text, an enabled flag, included layouts and a
 * DiscoverFilter; the class only stores what the constructor receives.
 */
package app.chat.ui;

import app.layouts.IncludedLayouts;

public final class ComposerConfig {
    public final ComposerInput input;
    public final String text;
    public final boolean enabled;
    public final IncludedLayouts layouts;
    public final DiscoverFilter filter;

    public ComposerConfig(ComposerInput input, String text, boolean enabled, IncludedLayouts layouts, DiscoverFilter filter) {
        this.input = input;
        this.text = text;
        this.enabled = enabled;
        this.layouts = layouts;
        this.filter = filter;
    }
}
