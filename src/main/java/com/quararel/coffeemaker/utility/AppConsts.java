package com.quararel.coffeemaker.utility;

/**
 * Constants shared by the scenes.
 */
public class AppConsts {
    /** Analytics category and action of the main menu's button events. */
    public static final String GA_CATEGORY = "MainMenu";
    public static final String GA_ACTION = "ButtonClick";
}
