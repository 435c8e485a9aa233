/*
 * Holds twelve constant boolean arrays of twelve entries each, flagsC through flagsN, reachable by
 * simple name from implementing types.
 */
package com.allania.godsongs.ui;

public interface FlagTableA {
    /**
     * Interface fields are implicitly public, static and final, but final fixes only the array
     * reference, so element values are shared by every user and can be changed by any of them.
     * flagsC, for instance, is true at indices 4, 6 and 8 through 11.
     */
    boolean[] flagsC = {
            false, false, false, false, true, false, true, false, true, true, true, true};
    boolean[] flagsD = {
            false, false, false, false, false, true, false, true, false, true, true, true};
    boolean[] flagsE = {
            true, false, false, false, false, true, false, false, true, false, true, true};
    boolean[] flagsF = {
            true, true, false, false, false, false, false, true, false, true, false, true};
    boolean[] flagsG = {
            true, true, true, false, false, false, false, false, false, false, true, false};
    boolean[] flagsH = {
            true, true, true, true, false, false, false, false, false, false, false, true};
    boolean[] flagsI = {
            false, true, true, true, true, false, false, false, false, true, false, false};
    boolean[] flagsJ = {
            false, true, false, true, true, true, true, false, false, false, false, true};
    boolean[] flagsK = {
            true, false, true, false, true, true, true, true, false, false, false, false};
    boolean[] flagsL = {
            false, true, false, true, false, true, true, true, true, false, false, false};
    boolean[] flagsM = {
            false, false, true, false, true, false, true, true, true, true, false, false};
    boolean[] flagsN = {
            false, false, false, true, false, true, false, true, true, true, true, false};
}
