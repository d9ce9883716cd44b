package com.ad.adas.entity;

/**
 * A code, message and data triple. Code and message have getters; data can be set but has no
 * getter here.
 */
public final class Response {
    protected int code;
    protected String message;
    protected Object data;

    /**
     * Gets the code.
     *
     * @return the code
     */
    public final int getCode() {
        return code;
    }

    /**
     * Sets the code.
     *
     * @param code the new code
     */
    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Sets the data.
     *
     * @param data the new data
     */
    public final void setData(Object data) {
        this.data = data;
    }

    /**
     * Sets the message.
     *
     * @param message the new message
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gets the message.
     *
     * @return the message
     */
    public final String getMessage() {
        return message;
    }
}
