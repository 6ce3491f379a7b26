/*
 * Mutable x/y pair for a chart series; toString renders x 1.0, y 2.5 as [1.0/2.5].
 */
package app.chart.series;

import java.io.Serializable;

public final class DataPoint implements Serializable {
    private static final long serialVersionUID = 1428263322645L;

    public double valueX;
    public double valueY;

    public final String toString() {
        return "[" + this.valueX + "/" + this.valueY + "]";
    }

}
