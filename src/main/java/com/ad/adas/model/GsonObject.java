package com.ad.adas.model;

/**
 * Gson对象类型的基类
 */
public abstract class GsonObject {
}
