package unnamed;

/**
 * A switch case label: either a value or a fall-through marker.
 */
public final class CaseValue {
	public final Object value;

	/**
	 * whether this label is a fall through label
	 */
	public final boolean fallThrough;

	public CaseValue(Object value, boolean fallThrough) {
		this.value = value;
		this.fallThrough = fallThrough;
	}

	@Override
	public String toString() {
		// A fall-through label prints FALL_THROUGH whatever value holds. A null value prints
		// "null".
		return fallThrough ? "FALL_THROUGH" : String.valueOf(value);
	}
}
