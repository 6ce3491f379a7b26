package com.dalsatix.maps;

import java.util.Collection;

/**
 * Contains a collection of MapSource's
 */
class SourceCollection {


    /**
     * This is public and never assigned here, so it stays null until a caller sets it.
     */
    public Collection<MapSource> mapSources;

    public SourceCollection() {
    }
}
