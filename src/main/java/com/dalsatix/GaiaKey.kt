package com.dalsatix

/**
 * The service credentials of this app. They are not part of the sources: each is read from the
 * system property of the same name (e.g. `-Dservice.mapboxToken=...`) and is empty without one.
 */
class GaiaKey : ServiceKey {
    override val mapboxToken: String get() = System.getProperty("service.mapboxToken", "")
    override val routing: String get() = System.getProperty("service.routing", "")
    override val clientId: String get() = System.getProperty("service.clientId", "")
    override val clientSecret: String get() = System.getProperty("service.clientSecret", "")
}
