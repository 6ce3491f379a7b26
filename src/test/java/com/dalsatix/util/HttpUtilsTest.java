/*
 * Checks what the injected HTTP helper actually sends. setUp opens a loopback socket on a free
 * port, runs serve() on a daemon thread and points the server URL setting at it. serve() takes one
 * connection at a time: it parses the request line, headers and body into a Received, publishes it
 * in the volatile received field and answers 200 with a small JSON body. Each test sends one
 * request through HttpUtils with a Handler, waits on the handler's latch and inspects received.
 * The field is set before the reply is written, so once the handler has its answer the field holds
 * that request.
 */
package com.dalsatix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsatix.MapApplication;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.subscription.AccountController;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the HTTP helper the app injects puts on the wire: method, URL, headers and body.
 * The server URL setting points the app at a one-request-at-a-time socket on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /** One request as it arrived: request line, headers (lower-case names), body. */
    static final class Received {
        String method;
        HttpUrl url;
        final Map<String, String> headers = new LinkedHashMap<>();
        String body;
    }

    private ServerSocket server;
    /**
     * This field is written by the server thread and read by the test thread; volatile makes the
     * write visible across them.
     */
    private volatile Received received;
    private MapApplicationImpl app;
    private HttpUtils http;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. The backlog is 1, and only the loopback address
        // is bound.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "loopback-server");
        // The thread is a daemon, so a thread blocked in accept() cannot keep the JVM alive after
        // the tests finish.
        thread.setDaemon(true);
        thread.start();
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(MapApplication.SERVER_URL_KEY, "http://127.0.0.1:" + server.getLocalPort());
        http = (HttpUtils) app.getDependencies().httpUtilsProvider.get();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            // Try-with-resources closes each connection after its reply. Closing the server in
            // tearDown makes accept() throw; the catch swallows that, and the loop then ends
            // because isClosed() is true.
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                Received r = new Received();
                String[] requestLine = readLine(in).split(" ");
                r.method = requestLine[0];
                // The request target is a path and query, for example
                // "/api/objects/search/?q=bear%20lake&limit=5". Prefixing a host lets HttpUrl
                // parse it, so tests can read the path and decoded parameters.
                r.url = HttpUrl.get("http://127.0.0.1" + requestLine[1]);
                // Headers end at the first empty line. Names are lower-cased for lookup, and a
                // repeated header keeps only its last value.
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    r.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
                // The body is read by Content-Length, and is empty when that header is absent, as
                // for a GET.
                byte[] body = in.readNBytes(Integer.parseInt(r.headers.getOrDefault("content-length", "0")));
                r.body = new String(body, StandardCharsets.UTF_8);
                received = r;
                OutputStream out = socket.getOutputStream();
                byte[] reply = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
                // The exact Content-Length and Connection: close let the client finish reading the
                // reply without waiting for more.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + reply.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(reply);
                out.flush();
            } catch (Exception e) {
                // closed by tearDown
            }
        }
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reading stops at LF or at end of stream, and CR bytes are dropped, so "GET /
        // HTTP/1.1\r\n" gives "GET / HTTP/1.1".
        for (int c = in.read(); c != '\n' && c != -1; c = in.read()) {
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** Parsed-response handler that counts down when the request has been answered either way. */
    static final class Handler implements HttpUtils.ResponseHandler<JsonNode>, HttpUtils.StatusResponse, HttpUtils.TextResponse {
        /**
         * The count is one, so the first callback of any kind releases await().
         */
        final CountDownLatch done = new CountDownLatch(1);
        Integer code;

        @Override public void success(int httpCode, String responseBody, JsonNode obj) { code = httpCode; done.countDown(); }
        @Override public void success(int httpCode, String responseBody) { code = httpCode; done.countDown(); }
        /**
         * A failure is recorded as -1, so await() reports it as a wrong code rather than a
         * timeout.
         */
        @Override public void fail(Integer httpCode, String responseBody, Integer errorCode) { code = -1; done.countDown(); }
        @Override public int status(JsonNode obj) { return 0; }

        void await() throws InterruptedException {
            // The wait is capped at 20 seconds, so a request that never completes fails the test
            // instead of hanging it.
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            assertEquals(Integer.valueOf(200), code);
        }
    }

    @Test
    public void getParametersGoInTheQueryStringWithTheAppUserAgent() throws Exception {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("q", "bear lake");
        parameters.put("limit", "5");
        ((AccountController) app.getDependencies().accountControllerProvider.get()).setOauthToken("signed-in");
        Handler handler = new Handler();
        http.get(GaiaCloudController.serverUrl("/api/objects/search/"), parameters, JsonNode.class, handler);
        handler.await();

        assertEquals("GET", received.method);
        assertEquals("/api/objects/search/", received.url.encodedPath());
        assertEquals("bear lake", received.url.queryParameter("q"));
        assertEquals("5", received.url.queryParameter("limit"));
        assertEquals("", received.body);
        assertEquals(http.getUserAgent(app, null), received.headers.get("user-agent"));
        // The signed-in token goes only to the app's own hosts.
        assertNull(received.headers.get("authorization"));
    }

    @Test
    public void otherMethodsSendTheParametersAsAFormBody() throws Exception {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("name", "Camp");
        Handler handler = new Handler();
        http.post(GaiaCloudController.serverUrl("/api/objects/folder/"), parameters, JsonNode.class, handler);
        handler.await();

        assertEquals("POST", received.method);
        // A null query shows that the POST parameters went only into the body.
        assertNull(received.url.query());
        assertEquals("application/x-www-form-urlencoded", received.headers.get("content-type"));
        assertEquals("name=Camp", received.body);
    }

    @Test
    public void jsonBodiesAskForJsonBackOnlyThroughTheJsonBuilder() throws Exception {
        String json = "{\"title\":\"Bear Lake\"}";
        Handler handler = new Handler();
        http.patch(GaiaCloudController.serverUrl("/api/objects/track/abc/"), json, JsonNode.class, handler);
        handler.await();

        assertEquals("PATCH", received.method);
        assertEquals(json, received.body);
        assertTrue(received.headers.get("content-type").startsWith("application/json"));
        // patch, given a response class, asks for JSON back; the put below, given none, sends no
        // Accept header at all.
        assertEquals("application/json", received.headers.get("accept"));

        handler = new Handler();
        http.put(GaiaCloudController.serverUrl("/api/objects/track/abc/"), json, handler);
        handler.await();

        assertEquals("PUT", received.method);
        assertEquals(json, received.body);
        assertTrue(received.headers.get("content-type").startsWith("application/json"));
        assertFalse(received.headers.containsKey("accept"));
    }

    @Test
    public void aTokenRequestCarriesItsBearerHeader() throws Exception {
        Handler handler = new Handler();
        http.getJsonWithAuthToken(GaiaCloudController.serverUrl("/forecast?lat=40.5"), "tok123", handler);
        handler.await();

        assertEquals("GET", received.method);
        // The query written into the URL string reaches the server unchanged.
        assertEquals("40.5", received.url.queryParameter("lat"));
        assertEquals("Bearer tok123", received.headers.get("authorization"));
        assertEquals("application/json", received.headers.get("accept"));
    }
}
