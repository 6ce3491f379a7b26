/*
 * Cancels the wrapped Retrofit call whenever it is invoked, and ignores the throwable it is given.
 */
package unnamed

import retrofit2.Call

class CallCancelHandler(
    private val call: Call<*>,
    private val variant: Int,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
