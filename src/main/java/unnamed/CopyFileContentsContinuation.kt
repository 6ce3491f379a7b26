/*
 * Holds the suspended state of SaveToFileViewModel.copyFileContents between suspension points. Its
 * fields keep the owner, input, output, open streams, copy buffer and running byte total, so the
 * copy can go on where it stopped.
 */
package unnamed

import com.dalsatix.activities.SaveToFileViewModel

import java.io.Closeable

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CopyFileContentsContinuation(
    private val viewModel: SaveToFileViewModel,
    completion: Continuation<Any?>
)  : ContinuationImpl(completion) {

    @JvmField
    var owner: SaveToFileViewModel? = null

    @JvmField
    var input: Any? = null

    @JvmField
    var output: Any? = null

    @JvmField
    var inputStream: Closeable? = null

    @JvmField
    var outputStream: Closeable? = null

    @JvmField
    var buffer: ByteArray? = null

    @JvmField
    var total: Ref.IntRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit in resultFlags marks this continuation as being resumed with a result.
        // copyFileContents is then re-entered with null arguments and this continuation as its
        // only source of state.
        resultFlags = resultFlags or Integer.MIN_VALUE
        return viewModel.copyFileContents(null, null, this)
    }
}
