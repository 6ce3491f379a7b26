/*
 * Rejects responses whose code is outside 200–299 and not 304 by throwing HttpException; otherwise
 * passes the response to block.
 */
package unnamed

import coil3.network.HttpException
import coil3.network.NetworkResponse

class NetworkResponseCheck<T>(
    private val block: suspend (NetworkResponse) -> T,
) {
    suspend fun check(result: NetworkResponse): T {
        if (result.code !in 200 until 300 && result.code != 304) {
            throw HttpException(result)
        }
        return block(result)
    }
}
