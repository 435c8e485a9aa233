/*
 * Joins eleven flag-table interfaces so an implementer reaches every array by simple name.
 */
package com.allania.godsongs.ui;

public interface FlagTableAll extends FlagTableAlpha, FlagTableBeta, FlagTableGamma, FlagTableDelta, FlagTableA, FlagTableB, FlagTableEta, FlagTableIota, FlagTableC, FlagTableKappa, FlagTableLambda {

}
