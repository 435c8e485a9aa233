package com.allania.godsongs.utils;

/**
 * The day sheet's names for two of the day flags of All.
 */
public interface BoolUtils {
    /**
     * The same arrays as in All, not copies, so a write shows through both names.
     */
    boolean[] prathosBoolArr = All.piraBoolArr;
    boolean[] subBoolArr = All.subaBoolArr;
}
