/*
 * A Commons Lang ToStringStyle that leaves out the class name and identity hash code.
 */
package unnamed;

import org.apache.commons.lang3.builder.ToStringStyle;

public final class NoClassNameToStringStyle extends ToStringStyle {
  private static final long serialVersionUID = 1L;

  public NoClassNameToStringStyle() {
    this.setUseClassName(false);
    this.setUseIdentityHashCode(false);
  }

  /**
   * Deserialization returns the shared NO_CLASS_NAME_STYLE constant instead of a new copy.
   */
  private Object readResolve() {
    return NO_CLASS_NAME_STYLE;
  }
}
