package app.model

/**
 * The polymorphic root of the server's responses; ComponentFactory makes its serializer.
 */
interface ServerResponse
