/*
 * Names a callback type taking a button id and whether it was active before.
 */
package com.dalsatix.endeavors

typealias ClickHandler = (buttonId: String, wasPreviouslyActive: Boolean) -> Unit
