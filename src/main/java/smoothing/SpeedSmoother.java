package smoothing;

/**
 * Running average over the last few samples, kept in a ring buffer. Setting count to 0 and full to
 * false empties it.
 */
public final class SpeedSmoother {
    private final double[] samples;
    /** Next slot to write; wraps to 0 when the buffer fills. */
    public int count;
    /** True once every slot holds a sample. */
    public boolean full;

    public SpeedSmoother(int size) {
        this.samples = new double[size];
    }

    /** Empties the buffer. */
    public void reset() {
        count = 0;
        full = false;
    }

    public void add(double value) {
        samples[count] = value;
        count++;
        if (count == samples.length) {
            count = 0;
            full = true;
        }
    }

    /**
     * Average of the samples held, 0 when there are none. With requireFull, 0 until the buffer has
     * filled once.
     */
    public double getAverage(boolean requireFull) {
        int n = full ? samples.length : count;
        if (n == 0 || (requireFull && !full)) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += samples[i];
        }
        return sum / n;
    }
}
