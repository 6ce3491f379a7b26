/*
 * Class-name matcher with a mode fixed by the constructor used: 0 tests membership in a read-only
 * set of exact names, 1 requires a full regex match, and 2 uses FilenameUtils wildcard matching
 * with * and ?.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.serialization.ClassNameMatcher;

public final class StringOrPatternMatcher implements ClassNameMatcher {
  public final int matchType;
  public final Object matchValue;

  public StringOrPatternMatcher(String wildcard) {
    this.matchValue = wildcard;
    this.matchType = 2;
  }

  @Override // org.apache.commons.io.serialization.ClassNameMatcher
  public final boolean matches(String className) {
    int matchType = this.matchType;
    Object matchValue = this.matchValue;
    switch (matchType) {
      case 0:
        return ((Set) matchValue).contains(className);
      case 1:
        return ((Pattern) matchValue).matcher(className).matches();
      default:
        // Any type other than 0 or 1 uses wildcard matching, which is how the String constructor's
        // type 2 is handled.
        return FilenameUtils.wildcardMatch(className, (String) matchValue);
    }
  }

  public StringOrPatternMatcher(Pattern pattern) {
    // Only this constructor checks its argument explicitly before storing it.
    if (pattern == null) {
      throw new IllegalArgumentException("Null pattern");
    }
    this.matchValue = pattern;
    this.matchType = 1;
  }

  public StringOrPatternMatcher(String[] classNames) {
    // Copying into a HashSet drops duplicate names and gives constant-time lookups; the
    // unmodifiable wrapper keeps the stored set read-only.
    this.matchValue = Collections.unmodifiableSet(new HashSet(Arrays.asList(classNames)));
    this.matchType = 0;
  }
}
