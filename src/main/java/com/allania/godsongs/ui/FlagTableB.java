/*
 * Holds twelve constant boolean arrays of twelve entries each, flagsO through flagsZ, shared by
 * name with implementing types.
 */
package com.allania.godsongs.ui;

public interface FlagTableB {
    /**
     * Like every interface field these are public static final, but only the reference is fixed;
     * element values stay writable and shared.
     */
    boolean[] flagsO = {
            true, false, false, true, true, true, true, true, true, false, true, false};
    boolean[] flagsP = {
            true, true, true, false, false, true, true, false, false, true, true, false};
    boolean[] flagsQ = {
            true, true, true, false, false, true, true, true, false, true, true, true};
    boolean[] flagsR = {
            false, true, true, false, true, true, true, false, true, false, false, true};
    boolean[] flagsS = {
            true, false, false, true, true, false, false, true, true, false, false, true};
    boolean[] flagsT = {
            true, true, false, false, false, false, true, false, false, true, true, false};
    boolean[] flagsU = {
            true, false, true, false, false, false, true, false, false, true, true, false};
    /**
     * flagsV has the fewest true values in this table: four, at indices 1, 5, 7 and 10.
     */
    boolean[] flagsV = {
            false, true, false, false, false, true, false, true, false, false, true, false};
    boolean[] flagsW = {
            true, false, false, true, true, true, false, true, true, false, false, true};
    boolean[] flagsX = {
            true, true, false, false, false, true, true, true, true, true, false, true};
    boolean[] flagsY = {
            true, true, true, false, false, false, true, true, true, false, true, true};
    boolean[] flagsZ = {
            true, false, true, true, true, false, false, false, true, false, false, true};
}
