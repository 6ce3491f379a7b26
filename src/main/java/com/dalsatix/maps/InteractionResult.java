/*
 * Marker interface for interaction results; it declares no members.
 */
package com.dalsatix.maps;

public interface InteractionResult {}
