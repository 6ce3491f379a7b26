/*
 * Adapts GaiaCloudSyncOperation_Factory to the GaiaCloudSyncOperationFactory interface.
 * create(syncable, delegate) passes the two runtime arguments to the delegate factory, which adds
 * every injected dependency. The static create wraps a single Impl in an InstanceFactory, so that
 * provider always hands back the same object.
 */
package com.dalsatix.gaiaCloud;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class GaiaCloudSyncOperationFactory_Impl implements GaiaCloudSyncOperationFactory {

    public final GaiaCloudSyncOperation_Factory delegateFactory;

    public GaiaCloudSyncOperationFactory_Impl(GaiaCloudSyncOperation_Factory gaiaCloudSyncOperation_Factory) {
        this.delegateFactory = gaiaCloudSyncOperation_Factory;
    }

    public static Provider<GaiaCloudSyncOperationFactory> create(GaiaCloudSyncOperation_Factory gaiaCloudSyncOperation_Factory) {
        return InstanceFactory.create(new GaiaCloudSyncOperationFactory_Impl(gaiaCloudSyncOperation_Factory));
    }

    @Override
    public final GaiaCloudSyncOperation create(Syncable syncable, GaiaCloudController.SyncDelegate syncDelegate) {
        return this.delegateFactory.get(syncable, syncDelegate);
    }
}
