package com.ad.adas;

public final class R$plurals
{

    /**
     * For getQuantityString. Entry order differs from declared order; this one is entry 3.
     */
    public static final int make_albums_available_offline = 2131623939;
    public static final int number_of_albums_selected = 2131623937;
    public static final int number_of_groups_selected = 2131623938;
    public static final int number_of_items_selected = 2131623936;

    public R$plurals()
    {
    }
}
