/*
 * Implements ElevationComponent with an empty body, adding no fields or methods.
 */
package app.di;

import app.elevation2.ElevationComponent;

public final class EmptyComponent implements ElevationComponent {
}
