/*
 * Holds the attribute key under which HttpRequestBuilder.setBodyType stores or removes a request's
 * body type.
 */
package http

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo as a_2

public abstract class BodyTypeAttributes {
    public companion object {
        /**
         * Attribute key to specify body type
         */
        public val BODY_TYPE_KEY: AttributeKey<a_2> = AttributeKey("BodyTypeAttributeKey")
    }
}
