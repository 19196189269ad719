package com.example.client;

import static com.example.client.SpeedometermodClient.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;

/** Starts the mod once per JVM through the launcher, as the game does, and plays the player's actions. */
abstract class ModTest {
    static {
        // Every test class shares this base, so this runs once per JVM and the entrypoints load
        // only once.
        Main.start();
    }

    @BeforeEach
    void defaults() {
        unitMode = UnitMode.KMH;
        hudPosition = HudPosition.BOTTOM_CENTER;
        speedMode = SpeedMode.HORIZONTAL_ONLY;
        hudOffsetX = 0;
        hudOffsetY = 0;
        hudColor = 0xFFFFFFFF;
        // Closing any screen and dropping the player starts each test at the HUD with no speed
        // carried over.
        Minecraft.getInstance().gui.setScreen(null);
        act("leave");
    }

    /** Carries out the actions in turn and returns the last frame. */
    static String act(String... actions) {
        String frame = "";
        for (String action : actions) {
            frame = Main.act(action);
        }
        return frame;
    }
}
