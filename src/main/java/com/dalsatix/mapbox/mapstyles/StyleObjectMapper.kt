package com.dalsatix.mapbox.mapstyles

import com.fasterxml.jackson.databind.ObjectMapper

/** The Jackson mapper the style helpers build their nodes with; each user applies its own settings. */
class StyleObjectMapper : ObjectMapper()
