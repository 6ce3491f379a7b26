/*
 * A CoordinateDetector that is also a two-argument Function2, with no added members.
 */
package app.kotlin;

import kotlin.jvm.functions.Function2;

public interface DownloadState extends CoordinateDetector, Function2 {
}
