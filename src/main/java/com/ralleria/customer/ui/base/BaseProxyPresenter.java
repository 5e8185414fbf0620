package com.ralleria.customer.ui.base;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Presenter whose mProxyView can be called at any time: while a view is attached the calls go to
 * it, after detachView they are dropped and return null, false or 0.
 */
public class BaseProxyPresenter<V> extends BasePresenter<V> {

    protected V mProxyView;

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(V view) {
        if (view != null) {
            Set<Class<?>> interfaces = new LinkedHashSet<>();
            for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
                collectInterfaces(c, interfaces);
            }
            mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                    interfaces.toArray(new Class<?>[0]), new ViewHandler());
        }
        super.attachView(view);
    }

    private static void collectInterfaces(Class<?> c, Set<Class<?>> into) {
        for (Class<?> i : c.getInterfaces()) {
            if (into.add(i)) {
                collectInterfaces(i, into);
            }
        }
    }

    private class ViewHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            V view = mBaseView;
            if (view != null) {
                try {
                    return method.invoke(view, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == long.class) {
                return 0L;
            } else if (type == float.class) {
                return 0f;
            } else if (type == double.class) {
                return 0d;
            } else if (type == short.class) {
                return (short) 0;
            } else if (type == byte.class) {
                return (byte) 0;
            } else if (type == char.class) {
                return '\0';
            }
            return null;
        }
    }
}
