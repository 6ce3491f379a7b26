/*
 * Dagger factory that builds a GaiaCloudApi from an ObjectMapper and HttpUtils. The static create
 * gives a provider-based path and newInstance a direct one. get() asks both providers again on
 * every call and returns a new instance each time, since no scope is recorded.
 */
package com.dalsatix.gaiaCloud;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GaiaCloudApi_Factory implements Factory<GaiaCloudApi> {

    public final Provider<HttpUtils> httpUtilsProvider;
    public final Provider<ObjectMapper> mapperProvider;

    public GaiaCloudApi_Factory(Provider<ObjectMapper> mapper, Provider<HttpUtils> httpUtils) {
        this.mapperProvider = mapper;
        this.httpUtilsProvider = httpUtils;
    }

    public static GaiaCloudApi_Factory create(Provider<ObjectMapper> provider, Provider<HttpUtils> provider2) {
        return new GaiaCloudApi_Factory(provider, provider2);
    }

    public static GaiaCloudApi newInstance(ObjectMapper objectMapper, HttpUtils httpUtils) {
        return new GaiaCloudApi(objectMapper, httpUtils);
    }

    @Override
    public final GaiaCloudApi get() {
        return newInstance(this.mapperProvider.get(), this.httpUtilsProvider.get());
    }
}
