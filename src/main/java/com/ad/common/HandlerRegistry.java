/*
 * A process-wide list of handlers guarded by the class lock. Registering a handler twice keeps one
 * entry, and unregistering one that is absent does nothing.
 */
package com.ad.common;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers of the screens in front; a screen registers its handler while it is resumed.
 */
public final class HandlerRegistry {

    private static final List<Handler> handlers = new ArrayList<Handler>();

    public static synchronized void register(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void unregister(Handler handler) {
        handlers.remove(handler);
    }
}
