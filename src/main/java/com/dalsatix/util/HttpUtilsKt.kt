/*
 * Shared HTTP header name and JSON media type string constants.
 */
package com.dalsatix.util

const val CONTENT_TYPE = "Content-Type"
const val APP_JSON_TYPE = "application/json"
