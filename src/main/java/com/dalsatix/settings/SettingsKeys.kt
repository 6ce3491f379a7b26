package com.dalsatix.settings

/**
 * The stored key text differs from the constant name; callers should use the constant.
 */
const val SYNC_CHANGES_KEY = "save_changes_to_server"

const val PROFILE_HAS_PHOTO = "profile.hasPhoto"
