package com.dalsatix.gaiaCloud

/**
 * Thrown when a cloud resource has an invalid relationship.
 */
class InvalidRelationshipException : Exception()
