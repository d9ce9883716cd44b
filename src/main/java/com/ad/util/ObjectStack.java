package com.ad.util;

/**
 * Starts with capacity 10. Both constructors leave every field at its default.
 */
public final class ObjectStack {

    Object[] elements = new Object[10];

    int size = 0;

    int modCount = 0;

    public ObjectStack() {
        this((byte) 0);
    }

    public ObjectStack(byte ignored) {
    }

}
