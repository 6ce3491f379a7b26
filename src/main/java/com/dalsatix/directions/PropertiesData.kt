/*
 * Property bag shared by collections and features. Null fields are left out of the JSON, so each
 * user writes only the fields it sets.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
class PropertiesData {
    var costing: String? = null
    var units: String? = null
    var name: String? = null
}
