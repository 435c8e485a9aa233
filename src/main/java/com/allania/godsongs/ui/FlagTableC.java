/*
 * Holds twelve constant boolean arrays of twelve entries each, flagsCa through flagsCl, and each
 * array has only two to four true entries.
 */
package com.allania.godsongs.ui;

public interface FlagTableC {
    /**
     * As interface fields these are public static final, but final covers only the reference, so
     * element values are shared and writable.
     */
    boolean[] flagsCa = {
            false, true, false, false, true, false, false, false, true, true, false, false};
    boolean[] flagsCb = {
            false, false, true, true, false, false, true, false, false, true, false, false};
    /**
     * flagsCc and flagsCk are the sparsest, with two true entries each: indices 5 and 6 for
     * flagsCc, and 6 and 11 for flagsCk.
     */
    boolean[] flagsCc = {
            false, false, false, false, false, true, true, false, false, false, false, false};
    boolean[] flagsCd = {
            true, false, false, false, false, false, false, true, true, false, false, false};
    boolean[] flagsCe = {
            true, false, false, false, false, false, false, true, false, true, false, false};
    boolean[] flagsCf = {
            false, true, false, false, false, false, false, false, false, true, false, true};
    boolean[] flagsCg = {
            false, false, true, false, false, false, false, false, false, true, true, false};
    boolean[] flagsCh = {
            false, false, false, true, true, true, false, false, false, false, false, true};
    boolean[] flagsCi = {
            true, false, false, false, true, false, false, false, false, false, false, true};
    boolean[] flagsCj = {
            false, true, false, false, false, true, false, false, false, false, true, false};
    boolean[] flagsCk = {
            false, false, false, false, false, false, true, false, false, false, false, true};
    boolean[] flagsCl = {
            false, false, false, true, false, false, false, true, false, true, false, false};
}
