/*
 * Stand-in for FancyToast (com.shashank.sony.fancytoastlib), which no registry here serves. The app uses
 * only its message-type constant INFO, which it hands to its own display method.
 */
package com.shashank.sony.fancytoastlib;

public final class FancyToast {
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;

    private FancyToast() {
    }
}
