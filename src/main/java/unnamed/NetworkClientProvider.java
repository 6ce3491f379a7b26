/*
 * A zero-argument function that calls the wrapped factory on each invocation and wraps the
 * Call.Factory it returns as a Coil network client through OkHttpNetworkFetcher.asNetworkClient.
 */
package unnamed;

import coil3.network.okhttp.OkHttpNetworkFetcher;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public final class NetworkClientProvider implements Function0 {
   public final int kind;
   public final Function0 clientFactory;

   public NetworkClientProvider(Function0 callFactoryProvider, int kind) {
      this.kind = kind;
      this.clientFactory = callFactoryProvider;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Function0 f = this.clientFactory;

      // Every kind value, 0 or any other, takes the same path.
      switch(kind) {
        case 0:
           return OkHttpNetworkFetcher.asNetworkClient((Call.Factory)f.invoke());
        default:
           return OkHttpNetworkFetcher.asNetworkClient((Call.Factory)f.invoke());
      }
   }

}
