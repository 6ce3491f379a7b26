package com.dalsatix

/**
 * Credentials of the outside services the app talks to: the map renderer, the routing server and
 * the app's own OAuth client.
 */
interface ServiceKey {
    val mapboxToken: String
    val routing: String
    val clientId: String
    val clientSecret: String
}
