// Stand-in for the Baidu navigation SDK's LocData (type only).
package com.baidu.navisdk.model.datastruct;

public class LocData {}
