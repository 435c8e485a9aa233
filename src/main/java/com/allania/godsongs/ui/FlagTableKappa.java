/*
 * Marker interface that declares no members, so implementing it adds nothing.
 */
package com.allania.godsongs.ui;

public interface FlagTableKappa {
}
