/*
 * Makes classValue compute and cache its value for type, discarding the result.
 */
package unnamed;

public abstract class ClassValueHelper {
    public static void preload(ClassValue classValue, Class type) {
        classValue.get(type);
    }

}
