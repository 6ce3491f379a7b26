package app.model

/**
 * The polymorphic root of the server's configuration objects; ComponentFactory makes its
 * serializer.
 */
interface ServerConfig
