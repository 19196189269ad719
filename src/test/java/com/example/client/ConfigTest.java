/*
 * Checks the speedometer.properties file. Each change made through the settings screens is written
 * at once, and SpeedometerConfig.load() brings it back after the fields are reset. Blank, unknown
 * or missing entries load as the defaults and are written out again.
 */
package com.example.client;

import static com.example.client.SpeedometermodClient.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class ConfigTest extends ModTest {
    /**
     * The path is relative to the working directory, which the loader stub also treats as the game
     * folder.
     */
    private static final Path FILE = Path.of("config", "speedometer.properties");
    /**
     * Same order as settings(), so the two lists can be compared whole.
     */
    private static final List<Object> DEFAULTS =
            List.of(UnitMode.KMH, SpeedMode.HORIZONTAL_ONLY, HudPosition.BOTTOM_CENTER, 0, 0, 0xFFFFFFFF);

    private static List<Object> settings() {
        return List.of(unitMode, speedMode, hudPosition, hudOffsetX, hudOffsetY, hudColor);
    }

    private static String saved(String key) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
        }
        return properties.getProperty(key);
    }

    @Test
    void eachChangeIsSavedAndLoadedAtTheNextStart() throws IOException {
        act("key 79", "click 114 59");
        assertEquals("METERS_PER_SECOND", saved("unitMode"));
        act("click 114 107");
        assertEquals("FULL_3D", saved("speedMode"));
        act("click 114 83", "click 114 101");
        assertEquals("TOP_RIGHT", saved("hudPosition"));
        act("click 114 50");
        // x 114 falls inside the slider's 4-pixel inset, so its value clamps to 0, the lowest
        // offset.
        assertEquals("-353", saved("hudOffsetX"));
        act("click 114 74");
        assertEquals("-8", saved("hudOffsetY"));
        // Escape goes back from the position screen to the settings, whose button at y 131 opens
        // the colour screen for the typing.
        act("esc", "click 114 131", "type 00ff00");
        assertEquals(Integer.toString(0xFF00FF00), saved("hudColor"));

        // defaults() resets only the fields, so the values seen after load() must come from the
        // file.
        defaults();
        SpeedometerConfig.load();
        assertEquals(List.of(UnitMode.METERS_PER_SECOND, SpeedMode.FULL_3D, HudPosition.TOP_RIGHT, -353, -8, 0xFF00FF00), settings());
    }

    @Test
    void missingFileOrBlankAndUnknownValuesFallBackToTheDefaultsAndAreWrittenAgain() throws IOException {
        // Covers an empty value, unknown enum names, whitespace and text where a number belongs.
        Files.writeString(FILE, "unitMode=\nspeedMode=FAST\nhudPosition=MIDDLE\nhudOffsetX= \nhudOffsetY=up\nhudColor=red\n");
        unitMode = UnitMode.METERS_PER_SECOND;
        hudOffsetY = 7;
        SpeedometerConfig.load();
        assertEquals(DEFAULTS, settings());
        assertEquals("KMH", saved("unitMode"));
        assertEquals("0", saved("hudOffsetY"));

        Files.delete(FILE);
        speedMode = SpeedMode.FULL_3D;
        hudColor = 0xFF00FF00;
        SpeedometerConfig.load();
        assertEquals(DEFAULTS, settings());
        // Opaque white, 0xFFFFFFFF, is saved as the signed int -1.
        assertEquals("-1", saved("hudColor"));
    }
}
