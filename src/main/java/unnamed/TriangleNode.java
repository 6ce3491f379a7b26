/*
 * Node in a doubly linked chain of coordinates that scores each point by the area of the triangle
 * it forms with its two neighbours.
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Triangle;

public final class TriangleNode {
    public Coordinate coordinate;
    public TriangleNode prev;
    public TriangleNode next;
    public double area;
    public boolean removed;

    public final void updateArea() {
        if (this.prev == null || this.next == null) {
            // An end point, which lacks a neighbour, gets the largest possible area, so it ranks
            // above every interior point.
            this.area = Double.MAX_VALUE;
            return;
        }
        // For example, prev (0,0), this (1,1) and next (2,0) give an area of 1.
        this.area = Math.abs(Triangle.area(this.prev.coordinate, this.coordinate, this.next.coordinate));
    }
}
