/*
 * Abstract Provider base that keeps the Source passed at construction.
 */
package app.di2;

import bp.Provider;

import app.source.Source;

public abstract class BaseSource implements Provider {
    public final Source source;

    public BaseSource(Source source) {
        this.source = source;
    }
}
