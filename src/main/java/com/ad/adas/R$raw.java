package com.ad.adas;

public final class R$raw
{

    /**
     * For openRawResource. 2131099648 is 0x7F060000, so raw resources use type byte 0x06.
     */
    public static final int cascade_hog = 2131099648;
    public static final int cascade_lbp = 2131099649;
    public static final int cascade_night = 2131099650;
    public static final int ldw = 2131099651;
    public static final int warning = 2131099652;
    public static final int warning_cardistant1 = 2131099653;
    public static final int warning_cardistant2 = 2131099654;

    public R$raw()
    {
    }
}
