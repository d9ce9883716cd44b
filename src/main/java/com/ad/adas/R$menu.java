package com.ad.adas;

public final class R$menu
{

    /**
     * For MenuInflater.inflate. The type byte is 0x10: 2131755008 is 0x7F100000, entry 0, and the
     * rest follow one apart.
     */
    public static final int album = 2131755008;
    public static final int albumset = 2131755009;
    public static final int crop = 2131755010;
    public static final int filterby = 2131755011;
    public static final int groupby = 2131755012;
    public static final int main = 2131755013;
    public static final int movie = 2131755014;
    public static final int operation = 2131755015;
    public static final int photo = 2131755016;
    public static final int pickup = 2131755017;
    public static final int selection = 2131755018;
    public static final int settings = 2131755019;

    public R$menu()
    {
    }
}
