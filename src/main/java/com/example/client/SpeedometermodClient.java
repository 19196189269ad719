/*
 * Client entry point and shared state for the speedometer. Settings live in public static fields
 * that SpeedometerConfig reads and writes. The screens change them through the helpers at the
 * bottom, each of which saves right away. On init it loads the config and registers three things:
 * a key that opens the settings screen, a tick handler that turns the player's movement since the
 * previous tick into a speed, and a HUD element that draws that speed at the chosen anchor plus
 * offsets.
 */
package com.example.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class SpeedometermodClient implements ClientModInitializer {

    public enum UnitMode {
        KMH,
        METERS_PER_SECOND
    }

    public enum HudPosition {
        TOP_CENTER,
        BOTTOM_CENTER,
        TOP_RIGHT,
        TOP_LEFT
    }

    public enum SpeedMode {
        FULL_3D,
        HORIZONTAL_ONLY
    }

    /**
     * These initial values match the fallbacks in SpeedometerConfig.load.
     */
    public static UnitMode unitMode = UnitMode.KMH;
    public static HudPosition hudPosition = HudPosition.BOTTOM_CENTER;
    public static SpeedMode speedMode = SpeedMode.HORIZONTAL_ONLY;
    public static int hudOffsetX = 0;
    public static int hudOffsetY = 0;
    /**
     * ARGB value; the setters below force alpha to 0xFF.
     */
    public static int hudColor = 0xFFFFFFFF;

    /**
     * Position from the previous tick. hasLastPos stays false until a first sample is stored, so
     * the first tick never measures a jump from stale coordinates.
     */
    private static double lastX, lastY, lastZ;
    private static boolean hasLastPos = false;
    private static double speedMetersPerSecond = 0.0;

    private static KeyMapping openMenuKey;

    // IDは "speedometer:general" にあたる
    private static final KeyMapping.Category SPEEDOMETER_CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath("speedometer", "general"));

    @Override
    public void onInitializeClient() {
        // The config is loaded before the HUD and tick handlers exist, so they start with the
        // saved settings.
        SpeedometerConfig.load();

        openMenuKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                        "key.speedometer.open_menu",
                        InputConstants.Type.KEYBOARD,
                        79,
                        SPEEDOMETER_CATEGORY
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every queued press; each one opens a fresh settings screen with no parent.
            while (openMenuKey.consumeClick()) {
                client.gui.setScreen(new SpeedometerSettingsScreen(null));
            }

            // Clearing the sample when there is no player makes the next world start from zero
            // instead of measuring a jump across worlds.
            if (client.player == null) {
                hasLastPos = false;
                speedMetersPerSecond = 0.0;
                return;
            }

            double x = client.player.getX();
            double y = client.player.getY();
            double z = client.player.getZ();

            if (!hasLastPos) {
                lastX = x;
                lastY = y;
                lastZ = z;
                hasLastPos = true;
                speedMetersPerSecond = 0.0;
                return;
            }

            double dx = x - lastX;
            double dy = y - lastY;
            double dz = z - lastZ;

            double blocksPerTick;
            // Horizontal mode ignores dy, so jumping or falling adds nothing.
            if (speedMode == SpeedMode.HORIZONTAL_ONLY) {
                blocksPerTick = Math.sqrt(dx * dx + dz * dz);
            } else {
                blocksPerTick = Math.sqrt(dx * dx + dy * dy + dz * dz);
            }

            // A block is one meter and the client ticks 20 times per second, so 0.2 blocks per
            // tick is 4 m/s.
            speedMetersPerSecond = blocksPerTick * 20.0;

            lastX = x;
            lastY = y;
            lastZ = z;
        });

        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("speedometer", "hud"),
                (guiGraphics, tickCounter) -> {
                    Minecraft client = Minecraft.getInstance();
                    if (client.player == null || client.font == null) return;

                    // 3.6 converts m/s to km/h, so 4 m/s shows as "[14.4 km/h]".
                    String text = unitMode == UnitMode.KMH
                            ? String.format("[%.1f km/h]", speedMetersPerSecond * 3.6)
                            : String.format("[%.1f m/s]", speedMetersPerSecond);

                    int screenWidth = client.getWindow().getGuiScaledWidth();
                    int screenHeight = client.getWindow().getGuiScaledHeight();
                    int textWidth = client.font.width(text);

                    int x;
                    int y;

                    // Must stay in step with getBasePreviewX and getBasePreviewY in
                    // SpeedometerPositionScreen.
                    switch (hudPosition) {
                        case TOP_CENTER -> {
                            x = (screenWidth - textWidth) / 2;
                            y = 20;
                        }
                        case BOTTOM_CENTER -> {
                            x = (screenWidth - textWidth) / 2;
                            y = screenHeight - 60;
                        }
                        case TOP_RIGHT -> {
                            x = screenWidth - textWidth - 8;
                            y = 8;
                        }
                        case TOP_LEFT -> {
                            x = 8;
                            y = 8;
                        }
                        default -> {
                            x = (screenWidth - textWidth) / 2;
                            y = 8;
                        }
                    }

                    // Offsets are not clamped here, so a large offset can push the text off
                    // screen.
                    x += hudOffsetX;
                    y += hudOffsetY;

                    guiGraphics.text(client.font, text, x, y, hudColor, true);
                }
        );
    }

    public static String getUnitText() {
        return unitMode == UnitMode.KMH ? "km/h" : "m/s";
    }

    public static String getPositionText() {
        return switch (hudPosition) {
            case TOP_CENTER -> "Top Center";
            case BOTTOM_CENTER -> "Bottom Center";
            case TOP_RIGHT -> "Top Right";
            case TOP_LEFT -> "Top Left";
        };
    }

    public static String getSpeedModeText() {
        return speedMode == SpeedMode.FULL_3D ? "3D" : "Horizontal Only";
    }

    public static String getColorHexText() {
        // Drops alpha and pads to six uppercase digits; for example, 0xFF00FF80 gives "00FF80".
        return String.format("%06X", hudColor & 0xFFFFFF);
    }

    public static void setHudColorFromHex(String hex) {
        try {
            // Text that is not hex throws and is ignored, leaving the color unchanged and unsaved.
            int rgb = Integer.parseInt(hex, 16);
            // Alpha is forced to 0xFF, so "00FF80" becomes 0xFF00FF80.
            hudColor = 0xFF000000 | rgb;
            SpeedometerConfig.save();
        } catch (NumberFormatException ignored) {
        }
    }

    public static void resetHudColor() {
        hudColor = 0xFFFFFFFF;
        SpeedometerConfig.save();
    }

    public static void cycleUnit() {
        unitMode = unitMode == UnitMode.KMH ? UnitMode.METERS_PER_SECOND : UnitMode.KMH;
        SpeedometerConfig.save();
    }

    public static void cyclePresetPositionAndResetOffsets() {
        // Cycles Top Center, Bottom Center, Top Right, Top Left and back. Offsets are cleared
        // because they were relative to the old anchor.
        hudPosition = switch (hudPosition) {
            case TOP_CENTER -> HudPosition.BOTTOM_CENTER;
            case BOTTOM_CENTER -> HudPosition.TOP_RIGHT;
            case TOP_RIGHT -> HudPosition.TOP_LEFT;
            case TOP_LEFT -> HudPosition.TOP_CENTER;
        };
        hudOffsetX = 0;
        hudOffsetY = 0;
        SpeedometerConfig.save();
    }

    public static void resetOffsets() {
        hudOffsetX = 0;
        hudOffsetY = 0;
        SpeedometerConfig.save();
    }

    public static void cycleSpeedMode() {
        speedMode = speedMode == SpeedMode.FULL_3D ? SpeedMode.HORIZONTAL_ONLY : SpeedMode.FULL_3D;
        SpeedometerConfig.save();
    }
}
