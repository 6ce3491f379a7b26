/*
 * Declares no members, so implementing it adds no behaviour or obligations.
 */
package com.dalsatix;

public interface GeneratedMarkerOne {
}
