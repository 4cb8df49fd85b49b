// Stand-in for the maker's module com.e1c.g5i18n: only the Russian text is written.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;

public final class LocalizableFactory {
    private LocalizableFactory() {}

    /**
     * Returns an instance of the given interface whose methods return the RuString text of the
     * method called.
     */
    public static <T> T create(Class<T> type) {
        Object instance = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getAnnotation(RuString.class).value());
        return type.cast(instance);
    }
}
