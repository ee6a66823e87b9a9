package com.netease.nimlib.invocation;

import com.netease.nimlib.avsignalling.service.SignallingServiceImpl;
import com.netease.nimlib.observer.ObserverNotifier;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.SignallingService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

/**
 * What NIMClient.getService hands out. For a service interface, each call runs on a new instance of
 * its RemoteService with a fresh transaction, which is returned. For an observer interface, each
 * call (observer, register) registers or unregisters the observer under "SimpleName/methodName".
 */
public final class ServiceProxy implements InvocationHandler {
    /**
     * Only SignallingService has an implementation; every other interface is handled as an
     * observer interface.
     */
    private static final Map<Class<?>, Class<? extends RemoteService>> SERVICES =
            Collections.<Class<?>, Class<? extends RemoteService>>singletonMap(SignallingService.class, SignallingServiceImpl.class);

    private final Class<?> api;

    private ServiceProxy(Class<?> api) {
        this.api = api;
    }

    public static <T> T create(Class<T> api) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new ServiceProxy(api)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString run on the handler itself instead of being treated as
        // service or observer calls.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Class<? extends RemoteService> implementation = SERVICES.get(api);
        if (implementation == null) {
            // Every observer method takes (observer, register); a null register flag fails on
            // unboxing.
            ObserverNotifier.register(api.getSimpleName() + "/" + method.getName(), (Observer<?>) args[0], (Boolean) args[1]);
            return null;
        }
        // Needs a no-argument constructor; a new instance per call means nothing carries over
        // between calls.
        RemoteService service = implementation.getDeclaredConstructor().newInstance();
        // Set before the call so the method can reach it through getTransaction.
        service.transaction = new Transaction();
        try {
            method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Rethrows the service's own exception rather than the reflection wrapper.
            throw e.getCause();
        }
        // Returned whether or not the method has committed yet; the result arrives later through
        // setCallback.
        return service.transaction;
    }
}
