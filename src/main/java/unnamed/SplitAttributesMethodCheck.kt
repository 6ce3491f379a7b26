/*
 * Reflectively checks the getSplitAttributes method on SplitInfo by combining two ReflectionUtils
 * checks; one shared instance is exposed for reuse.
 */
package unnamed

import androidx.window.extensions.embedding.SplitAttributes
import androidx.window.extensions.embedding.SplitInfo
import androidx.window.reflection.ReflectionUtils

/**
 * Checks that [SplitInfo] has a public `getSplitAttributes` method that returns [SplitAttributes].
 */
class SplitAttributesMethodCheck: Function0<Boolean> {
    override fun invoke(): Boolean {
        // getMethod throws NoSuchMethodException, rather than returning false, when the method is
        // absent.
        val getSplitAttributesMethod = SplitInfo::class.java.getMethod("getSplitAttributes")
        return with(ReflectionUtils) {
            getSplitAttributesMethod.isPublic &&
                getSplitAttributesMethod.doesReturn(SplitAttributes::class.java)
        }
    }

    companion object {
        @JvmField
        val shared = SplitAttributesMethodCheck()
    }
}
