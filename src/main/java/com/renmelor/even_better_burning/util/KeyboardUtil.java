package com.renmelor.even_better_burning.util;

import net.minecraft.client.gui.screens.Screen;

/**
 * Client keyboard state for tooltips.
 */
public class KeyboardUtil
{
	/**
	 * Screen is client-only, so call this only on the client.
	 */
	public static boolean isHoldingShift()
	{
		return Screen.hasShiftDown();
	}
}
