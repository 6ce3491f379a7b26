package com.dalsatix.gaiaCloud

/**
 * Thrown when a folder holding shared folders would be moved under a shared folder.
 */
class InvalidSharedFolderRelationshipException : Exception()
