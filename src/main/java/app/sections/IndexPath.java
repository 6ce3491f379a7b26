package app.sections;

/**
 * Either a section and row pair (kind 0) or an empty path (kind 1). In an empty path, section and
 * row stay 0.
 */
public final class IndexPath {
    /**
     * 0 for a path built from a section and row, 1 for an empty path.
     */
    public final int kind;
    /**
     * An index into an array or a subarray.
     */
    public int section;
    /**
     * An index into an array or a subarray.
     */
    public int row;

    public IndexPath() {
      kind = 1;
    }

    public IndexPath(int section, int row) {
      kind = 0;
      this.section = section;
      this.row = row;
    }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return "IndexPath section:" + section + " row:" + row;
      default:
        // Empty paths fall back to the default Object text.
        return super.toString();
    }
  }
}
