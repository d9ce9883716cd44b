package com.ad.util;

/**
 * Starts with capacity 10; the constructor leaves every field at its default.
 */
public final class ObjectStack {

    Object[] elements = new Object[10];

    int size = 0;

    int modCount = 0;

    public ObjectStack() {
    }

}
