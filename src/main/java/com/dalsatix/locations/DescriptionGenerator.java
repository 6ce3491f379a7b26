/*
 * Interface with no methods, declared in the locations package.
 */
package com.dalsatix.locations;

public interface DescriptionGenerator {
}
