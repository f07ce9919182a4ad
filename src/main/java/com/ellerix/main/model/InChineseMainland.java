/*
 * Mutable holder for one boolean flag, read and written through a getter and setter and printed by
 * toString; the flag defaults to false.
 */
package com.ellerix.main.model;

public class InChineseMainland {
    private boolean isInChineseMainland;

    public boolean isInChineseMainland() {
        return isInChineseMainland;
    }

    public void setInChineseMainland(boolean inChineseMainland) {
        isInChineseMainland = inChineseMainland;
    }

    @Override
    public String toString() {
        return "InChineseMainland{" +
                "isInChineseMainland=" + isInChineseMainland +
                '}';
    }
}
