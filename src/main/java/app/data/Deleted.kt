/*
 * Record of a deleted object, with a permanence flag and a mutable id.
 */
package app.data

data class Deleted(val objectType: String?, val guid: String?, val permanent: Boolean, var id: Long)
