package com.lantator.englishendonesiatranslator.helpers;

public class Enum {
    /**
     * The two favorite states of a history entry.
     */
    public enum Favorite {
        FAVORITE,
        NOTFAVORITE
    }
}
