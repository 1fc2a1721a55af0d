// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

public class Screen {
    /** The keyboard's shift key, pressed by the host's part. */
    public static boolean shiftKeyDown;

    public static boolean hasShiftDown() { return shiftKeyDown; }
}
