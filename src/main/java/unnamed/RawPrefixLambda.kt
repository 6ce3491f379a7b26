/*
 * Singleton function that prefixes a string with "(raw) ", so "abc" becomes "(raw) abc".
 */
package unnamed

internal class RawPrefixLambda : (String) -> String {
    
    private constructor() : super() {
    }
    public override fun invoke(p: String): String {
        return "(raw) $p";
    }
    companion object {
        public final val INSTANCE: RawPrefixLambda = RawPrefixLambda()
    }
}
