/*
 * Factory whose get() builds one of two objects, chosen by mode: 0 yields a new DiscoverFilter,
 * and any other value yields a SegmentedLineGroup built from Resources. Both paths cast the
 * provider to ChatModuleProvider, so the provider passed in must be one.
 */
package app.chat.ui;

import android.content.res.Resources;

import app.account.AccountController;

import app.chat.ChatModuleProvider;

import app.inject.Factory;

public final class ComposerFactory implements Factory {
    public final int mode;
    public final AccountController provider;

    public ComposerFactory(AccountController provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                ((ChatModuleProvider) this.provider).get();
                return new DiscoverFilter();
            }
            default: {
                // This branch requires the provider's get() to return Resources; anything else
                // throws ClassCastException.
                Resources resources = (Resources) ((ChatModuleProvider) this.provider).get();
                return new SegmentedLineGroup(resources);
            }
        }
    }
}
