// Stand-in for Mod Menu's list of mods: a plain screen whose Configure the launcher's "modmenu" action plays.
package com.terraformersmc.modmenu.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
    public ModsScreen() {
        super(Component.literal("Mods"));
    }
}
