/*
 * Holds the blog link, parsed once, for code in this module.
 */
package com.dalsatix.dialogs

import android.net.Uri

internal val blogUri = Uri.parse("https://blog.example")
