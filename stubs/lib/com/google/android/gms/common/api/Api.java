// Stand-in for Google Play services' Api (the code never names this type).
package com.google.android.gms.common.api;

public class Api {}
