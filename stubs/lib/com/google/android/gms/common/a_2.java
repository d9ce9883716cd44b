// Stand-in for Google Play services' ConnectionResult under its obfuscated name a_2 (type only).
package com.google.android.gms.common;

public class a_2 {}
