package com.ad.adas.im;

/**
 * 会话异常基类
 * 
 */
public class ImException extends Exception {

    /**
     * Constructs a new exception with the current stack trace.
     */
    protected ImException() {
    }

}
