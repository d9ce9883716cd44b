// Stand-in for Google Maps' UiSettings (the code never names this type); its no-argument calls change nothing.
package com.google.android.gms.maps;

public class UiSettings {
    public void a() {}
    public void b() {}
    public void c() {}
    public void d() {}
}
