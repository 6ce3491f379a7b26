/*
 * Declares an interface with no members; implementing it adds only the type.
 */
package com.dalsatix;

public interface MapAppToken {
}
