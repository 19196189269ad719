/*
 * Plays join, move and leave through the launcher stub and checks the HUD line it prints: the
 * speed, its spot, offsets and colour, and the mod key opening the settings.
 */
package com.example.client;

import static com.example.client.SpeedometermodClient.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class HudTest extends ModTest {
    @Test
    void showsHorizontalSpeedInKmhAtTheBottomCentre() {
        // One block in one tick gives 20 m/s, or 72 km/h. The 66-wide text is centred in the
        // 427-wide window, so it starts at x 180.
        assertEquals("== HUD\ntext 180,180 #FFFFFFFF [72.0 km/h]\n", act("join", "move 0 64 0", "move 1 64 0"));
    }

    @Test
    void horizontalOnlyLeavesVerticalMovementOutAnd3dCountsIt() {
        unitMode = UnitMode.METERS_PER_SECOND;
        act("join");
        // From the origin z moves 4 blocks in a tick, which gives 80 m/s, and the 3 upward is left
        // out.
        assertTrue(act("move 0 3 4").contains("[80.0 m/s]"));
        speedMode = SpeedMode.FULL_3D;
        // From (0,3,4) the step is (0,3,4), 5 blocks long in 3D, which gives 100 m/s.
        assertTrue(act("move 0 6 8").contains("[100.0 m/s]"));
    }

    @Test
    void drawsAtEachPositionMovedByTheOffsetsInTheChosenColour() {
        hudOffsetX = 5;
        hudOffsetY = -3;
        hudColor = 0xFF00FF00;
        act("join");
        // "[0.0 km/h]" is 60 wide in the 427 x 240 window
        Map.of(HudPosition.TOP_CENTER, "188,17", HudPosition.BOTTOM_CENTER, "188,177",
                HudPosition.TOP_RIGHT, "364,5", HudPosition.TOP_LEFT, "13,5").forEach((position, at) -> {
            hudPosition = position;
            assertTrue(act("move 0 0 0").contains("text " + at + " #FF00FF00 [0.0 km/h]"), position.name());
        });
    }

    @Test
    void speedDropsToZeroWhenThePlayerLeavesAndComesBack() {
        act("join", "move 0 64 0", "move 1 64 0");
        assertEquals("== HUD\n", act("leave"));
        // After the rejoin the reading starts at zero, and the 60-wide text centres at x 183.
        assertEquals("== HUD\ntext 183,180 #FFFFFFFF [0.0 km/h]\n", act("join"));
    }

    @Test
    void modKeyOpensTheSettingsOverTheGameAndEscapeClosesThem() {
        act("join");
        assertTrue(act("key 79").startsWith("== SpeedometerSettingsScreen\n"));
        assertTrue(act("esc").startsWith("== HUD\n"));
    }
}
