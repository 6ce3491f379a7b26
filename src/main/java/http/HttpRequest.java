/*
 * A request message that carries a coroutine context, concurrent attributes, an HTTP method and a
 * parsed URL.
 */
package http;

import app.attributes.ConcurrentAttributes;

import protocol.MessageBase;
import app.network.protocol.ParsedUrl;
import protocol.RequestMethod;

import kotlin.coroutines.CoroutineContext;

import vq.c0_2;

public interface HttpRequest extends MessageBase, c0_2 {
    @Override
    CoroutineContext d();

    ConcurrentAttributes getAttributes();

    RequestMethod getMethod();

    ParsedUrl getUrl();
}
