package http

import http.b_2
import app.network.protocol.d0_2
import app.network.protocol.m_2
import app.network.protocol.o_2
import app.network.protocol.s_2
import app.attributes.e_2
import ql.c_2
import kotlin.coroutines.CoroutineContext

/**
 * Request backed by a client call and the [HttpRequestData] it was made from.
 */
class DefaultHttpRequest(private val call: c_2, requestData: HttpRequestData): b_2 {
    /**
     * Request method.
     **/
    override val method: s_2 = requestData.method

    /**
     * Request target Url.
     **/
    override val url: d0_2 = requestData.url

    /**
     * Request headers.
     **/
    private val headers: o_2 = requestData.headers

    /**
     * Returns the headers taken from requestData when this request was built.
     */
    override fun a(): m_2 = headers

    /**
     * The coroutine context comes from the call, not from requestData.
     */
    override fun d(): CoroutineContext = call.d()

    override val attributes: e_2 = requestData.attributes
}
