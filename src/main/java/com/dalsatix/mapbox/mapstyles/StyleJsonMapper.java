/*
 * Another Jackson ObjectMapper subclass with no fields, methods or settings.
 */
package com.dalsatix.mapbox.mapstyles;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class StyleJsonMapper extends ObjectMapper {
}
