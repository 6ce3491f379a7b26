package routing;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import u3.p_2;

import vq.o0_2;
import vq.y_2;

public abstract class JacksonConfig implements ol.c_2 {
    /**
     * Returns cr.d_2.c once it has been passed through p_2.i.
     */
    public static y_2 ioDispatcher() {
        cr.e_2 defaultScheduler = o0_2.a;
        cr.d_2 ioScheduler = cr.d_2.c;
        p_2.i(ioScheduler);
        return ioScheduler;
    }

    public static y_2 mainDispatcher() {
        cr.e_2 defaultScheduler = o0_2.a;
        wq.d_2 mainDispatcher = ar.n_2.a;
        p_2.i(mainDispatcher);
        return mainDispatcher;
    }

    /**
     * lazyDependencies is not read. Unknown JSON properties are skipped instead of failing. The
     * Kotlin module and JavaTimeModule are registered.
     */
    public static ObjectMapper objectMapper(LazyDependencies lazyDependencies) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        ExtensionsKt.registerKotlinModule(objectMapper);
        objectMapper.registerModule(new JavaTimeModule());
        return objectMapper;
    }

}
