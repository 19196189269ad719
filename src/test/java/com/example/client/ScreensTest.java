/*
 * Drives the settings, position and colour screens with clicks and typing. Checks the widget lines
 * each frame prints and the shared settings fields the clicks change.
 */
package com.example.client;

import static com.example.client.SpeedometermodClient.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Clicks land on the buttons of the 427 x 240 window, all 200 wide from x = 113. */
class ScreensTest extends ModTest {
    @Test
    void settingsCycleUnitsAndSpeedModeAndOpenTheOtherScreens() {
        act("key 79");
        // y 59 falls inside the Units button, which spans y 58 to 77. Each click steps to the next
        // unit and wraps back to km/h.
        assertTrue(act("click 114 59").contains("Button 113,58 200x20 Units: m/s\n"));
        assertEquals(UnitMode.METERS_PER_SECOND, unitMode);
        assertTrue(act("click 114 59").contains("Units: km/h\n"));
        assertTrue(act("click 114 107").contains("Button 113,106 200x20 Speed Mode: 3D\n"));
        assertEquals(SpeedMode.FULL_3D, speedMode);
        assertTrue(act("click 114 107").contains("Speed Mode: Horizontal Only\n"));
        // The Done buttons at y 153 and y 139 lead back to the settings. The settings' Done at y
        // 167 closes to the HUD.
        assertTrue(act("click 114 83").startsWith("== SpeedometerPositionScreen\n"));
        assertTrue(act("click 114 153").startsWith("== SpeedometerSettingsScreen\n"));
        assertTrue(act("click 114 131").startsWith("== SpeedometerColorScreen\n"));
        assertTrue(act("click 114 139").startsWith("== SpeedometerSettingsScreen\n"));
        assertTrue(act("click 114 167").startsWith("== HUD\n"));
    }

    @Test
    void slidersSetTheOffsetsInsideTheWindowAndMoveTheHudAndPreview() {
        hudOffsetX = 1000;
        hudOffsetY = -1000;
        String frame = act("join", "key 79", "click 114 83");
        // The out-of-range offsets show as the nearest values that keep the HUD inside the window.
        assertTrue(frame.contains("Left / Right: 178\n") && frame.contains("Up / Down: -180\n"), frame);
        // x 213 gives the slider value (213 - 117) / 192 = 0.5. That middle setting is 1 for
        // left/right and -64 for up/down.
        act("click 213 50");
        frame = act("click 213 74");
        assertTrue(frame.contains("Left / Right: 1\n") && frame.contains("Up / Down: -64\n"), frame);
        assertTrue(frame.contains("text 178,116 #FF55FFFF [123.4 km/h]\n"), frame);
        assertEquals(1, hudOffsetX);
        assertEquals(-64, hudOffsetY);
        // After both screens close, the bottom-centre spot 183,180 is moved by 1 and -64 to
        // 184,116.
        assertTrue(act("esc", "esc").contains("text 184,116 #FFFFFFFF [0.0 km/h]\n"));
    }

    @Test
    void presetCyclesThePositionsAndZeroesTheOffsetsAsResetDoes() {
        hudOffsetX = 10;
        hudOffsetY = 10;
        act("key 79", "click 114 83");
        // "[123.4 km/h]" is 72 wide
        String[][] presets = {{"Top Right", "347,8"}, {"Top Left", "8,8"}, {"Top Center", "177,20"}, {"Bottom Center", "177,180"}};
        for (String[] preset : presets) {
            String frame = act("click 114 101");
            assertTrue(frame.contains("Preset: " + preset[0] + "\n") && frame.contains("text " + preset[1] + " #FF55FFFF"), frame);
        }
        hudOffsetX = 10;
        hudOffsetY = 10;
        assertTrue(act("click 114 125").contains("Left / Right: 0\nIntSliderButton 113,72 200x20 Up / Down: 0\n"));
        assertEquals(0, hudOffsetX);
        assertEquals(0, hudOffsetY);
    }

    @Test
    void sixHexDigitsSetTheColourOthersAreDroppedAndResetGivesWhite() {
        act("key 79", "click 114 131");
        assertTrue(act("type ff8800").contains("EditBox 183,80 95x20 FF8800\n"));
        assertEquals(0xFFFF8800, hudColor);
        // Characters that are not hex digits are dropped, leaving 124. With fewer than six digits,
        // the colour keeps its value.
        assertTrue(act("type 12g#4").contains("EditBox 183,80 95x20 124\n"));
        assertEquals(0xFFFF8800, hudColor);
        assertTrue(act("click 114 115").contains("EditBox 183,80 95x20 FFFFFF\n"));
        assertEquals(0xFFFFFFFF, hudColor);
    }

    @Test
    void modMenuOpensTheSettingsOverItsListAndDoneReturnsThere() {
        assertTrue(act("modmenu").startsWith("== SpeedometerSettingsScreen\n"));
        // The Mods list has no widgets, so its frame is the header alone.
        assertEquals("== ModsScreen\n", act("click 114 167"));
    }
}
