/*
 * Serves several unrelated jobs that share one set of fields, and each job casts buffer to its own
 * type. enqueue treats buffer as an Object[] ring, with mask as capacity minus one and head and
 * tail as indices. addPosition and collectPrefetchPositions treat buffer as int pairs of layout
 * position and pixel distance, with mask counting pairs. filter reads buffer as a TileLoader and
 * passes head, tail and mask to TileMath.tileBounds. computeVisibleRange sets head, tail and mask
 * from a chart's visible entries. An instance must stick to one job, because another job's cast of
 * buffer fails.
 */
package app.collections;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;

import app.chart.data.ChartCallback;
import app.chart.provider.AbstractBaseDetails;
import app.chart.render.ChartRenderer;
import app.elevation.TileLoader;
import app.geometry.CoordinateBuffer;
import app.geometry.filter.BooleanPreference;
import app.queue.QueueItem;
import app.util3.TileMath;
import kotlin.collections.y_2;

public final class PrefetchQueue implements BooleanPreference {

    // Shared storage: ring buffer array, prefetch position pairs, tile loader or chart renderer depending on use
    public Object buffer;
    public int mask;
    public int head;
    public int tail;

    public void enqueue(QueueItem item) {
        ((Object[]) this.buffer)[this.tail] = item;
        this.tail = this.mask & this.tail+1;
        // Ring buffer is full: double its capacity and unwrap the elements
        if (this.tail == this.head) {
            Object[] old_buffer = (Object[]) this.buffer;
            int old_head = this.head;
            int old_length = old_buffer.length;
            int head_len = old_length - old_head;
            int new_length = old_length << 1;
            // A doubled length below zero means the int range overflowed, so it throws instead of
            // allocating.
            if (new_length < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            Object[] new_buffer = new Object[new_length];
            y_2.e(0, this.head, old_buffer.length, old_buffer, new_buffer);
            y_2.e(head_len, 0, old_head, (Object[]) this.buffer, new_buffer);
            this.buffer = new_buffer;
            this.head = 0;
            this.tail = old_length;
            // Doubling a power of two keeps new_length - 1 a valid wrap mask.
            this.mask = (new_length - 1);
        }
    }

    public void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // Pair n uses slots 2n and 2n+1, so the pair count in mask gives the next write offset.
        int offset = mask * 2;
        int[] buffer = (int[]) this.buffer;
        if (buffer == null) {
            // First use allocates room for two pairs, filled with -1, the empty marker that
            // collectPrefetchPositions also writes.
            buffer = new int[4];
            this.buffer = buffer;
            Arrays.fill(buffer, -1);
        } else if (offset >= buffer.length) {
            int[] old = (int[]) this.buffer;
            // Room for twice the current pairs. For example, mask 2 gives offset 4, which equals
            // length 4, so the new length is 8.
            buffer = new int[mask * 4];
            System.arraycopy(old, 0, buffer, 0, old.length);
            this.buffer = buffer;
        }
        ((int[]) this.buffer)[offset] = layoutPosition;
        ((int[]) this.buffer)[offset + 1] = pixelDistance;
        mask++;
    }

    @Override
    public void filter(CoordinateBuffer d, int i) {
        if (d == null) return;
        TileMath m = ((TileLoader) this.buffer).tileUtil;
        int lowerBound = head;
        int upperBound = tail;
        int zoom = mask;
        double[] values = TileMath.tileBounds(lowerBound, upperBound, zoom);
        double leftLon = values[0];
        double leftLat = values[1];
        double rightLon = values[2];
        double rightLat = values[3];
        // Coordinates are scaled by 4096, so 0 to 4096 spans the bounds that tileBounds returned.
        // For example, x 2048 lands midway between leftLon and rightLon.
        double normalizedLon = d.getOrdinate(i, 0) / 4096.0;
        double normalizedLat = d.getOrdinate(i, 1) / 4096.0;
        d.setOrdinate(i, 0, leftLon + (rightLon - leftLon) * normalizedLon);
        // Latitude runs the other way: y 0 maps to rightLat and 4096 to leftLat.
        d.setOrdinate(i, 1, rightLat - (rightLat - leftLat) * normalizedLat);
    }

    @Override
    public boolean isGeometryChanged() {
        return true;
    }
    @Override
    public boolean isDone() {
        return false;
    }


    public void collectPrefetchPositions(RecyclerView recyclerView, boolean isScrolling) {
        // Resets the pair count and marks every slot -1 before collecting again.
        this.mask = 0;
        int[] array = (int[]) this.buffer;
        if (array != null) {
            Arrays.fill(array, -1);
        }
        t1_2 continuation = recyclerView.t;
        if (recyclerView.r != null && continuation != null && continuation.m) {
            if (isScrolling) {
                boolean hasPendingAdapterUpdates = recyclerView.e.h();
                if (!hasPendingAdapterUpdates) {
                    continuation.t(recyclerView.r.getItemCount(), this);
                }
            } else {
                boolean isComputingLayout = recyclerView.Q();
                if (!isComputingLayout) {
                    // This object is passed to the continuation in both branches, together with
                    // head and tail in the non-scrolling case.
                    continuation.s(this.head, this.tail, recyclerView.E0, this);
                }
            }
            // mask now holds the pairs added since the reset, because only addPosition raises it.
            int addedPositions = this.mask;
            // Records only a new maximum count in continuation.n, along with the scrolling flag,
            // and only then calls recyclerView.c.n().
            if (addedPositions > continuation.n) {
                continuation.n = addedPositions;
                continuation.p = isScrolling;
                recyclerView.c.n();
            }
        }
    }

    public void computeVisibleRange(AbstractBaseDetails details, ChartCallback chart) {
        ((ChartRenderer) this.buffer).animator.getClass();
        // Clamping 1.0 into [0, 1] always gives 1.0, so mask becomes tail minus head.
        float phaseX2 = Math.max(0.0F, Math.min(1.0F, 1.0F));
        float lowestX = details.getLowestVisibleX();
        float highestX = details.getHighestVisibleX();
        Entry lowestEntry = chart.entryForX(2, lowestX, Float.NaN);
        ArrayList<Entry> entries = chart.entries;
        Entry highestEntry = chart.entryForX(1, highestX, Float.NaN);
        // A missing entry gives index 0. For example, entries at indices 3 and 10 give head 3,
        // tail 10 and mask 7.
        this.head = lowestEntry == null ? 0 : entries.indexOf(lowestEntry);
        int tailPos = highestEntry == null ? 0 : entries.indexOf(highestEntry);
        this.tail = tailPos;
        this.mask = (int) (phaseX2 * (tailPos - this.head));
    }
}
