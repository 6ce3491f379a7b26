package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * Answers every proxied call with {@link Unit#INSTANCE}.
 */
public final class UnitInvocationHandler implements InvocationHandler {
    /**
     * The method and arguments are ignored. Every call returns Unit.INSTANCE, so it suits only
     * methods whose return type accepts Unit.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }
}
