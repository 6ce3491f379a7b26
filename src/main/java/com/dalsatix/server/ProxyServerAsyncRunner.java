package com.dalsatix.server;

import com.dalsatix.threading.ThreadPoolExecutors;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Runs requests for the {@link MapTileProxyServer} on the shared {@link ThreadPoolExecutors}
 * and keeps track of the running client handlers so they can all be closed.
 */
public class ProxyServerAsyncRunner implements NanoHTTPD.AsyncRunner {

    /**
     * We share an instance of our ThreadPoolExecutors
     */
    @Inject
    public ThreadPoolExecutors threadPoolExecutors;

    /**
     * Synchronized because exec() adds handlers from the server side, while closed() removes them
     * when each handler closes. Ten is only the starting capacity, not a limit.
     */
    public final Set<NanoHTTPD.ClientHandler> clientHandlers = Collections.synchronizedSet(new HashSet<NanoHTTPD.ClientHandler>(10));

    @Inject
    public ProxyServerAsyncRunner() { }

    @Override
    public void closeAll() {
        // copy of the set for iterating clientHandlers.remove() which is called by each clientHandler.close() call
        for (NanoHTTPD.ClientHandler clientHandler : new ArrayList<NanoHTTPD.ClientHandler>(this.clientHandlers)) {
            clientHandler.close();
        }
    }

    @Override
    public void closed(NanoHTTPD.ClientHandler clientHandler) {
        this.clientHandlers.remove(clientHandler);
    }

    @Override
    public void exec(NanoHTTPD.ClientHandler code) {
        // Needs threadPoolExecutors to be injected first. The handler stays tracked until its own
        // close reports back through closed().
        threadPoolExecutors.submitNetwork(code);
        this.clientHandlers.add(code);
    }
}
