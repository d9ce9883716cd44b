// Stand-in for the Baidu navigation SDK's SensorData (type only).
package com.baidu.navisdk.model.datastruct;

public class SensorData {}
