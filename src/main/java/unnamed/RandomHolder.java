/*
 * Shares one SecureRandom, created when the class initializes, with all callers.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomHolder { public static final SecureRandom random = new SecureRandom(); }
