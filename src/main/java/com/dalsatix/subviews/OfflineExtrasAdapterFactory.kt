/*
 * Dagger assisted factory that builds an adapter bound to the given dialog host.
 */
package com.dalsatix.subviews

import dagger.assisted.AssistedFactory

@AssistedFactory
interface OfflineExtrasAdapterFactory {
    fun create(dialog: OfflineExtrasAdapterDialog): OfflineExtrasAdapter
}
