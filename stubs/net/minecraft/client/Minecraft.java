// Stand-in for Minecraft's client: the player, the font, the open screen and an 854 x 480 window at GUI scale 2.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    /**
     * Fixed here, where the game's window resizes.
     */
    private final Window window = new Window(854, 480, 2);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }
}
