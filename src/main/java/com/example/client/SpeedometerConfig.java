/*
 * Moves the speedometer settings between the static fields of SpeedometermodClient and a
 * properties file in the Fabric config directory. load reads whatever the file holds and takes a
 * default for each key that is missing, blank or unparseable. It then saves, so the file ends up
 * with every key. save writes all six fields and is called after each settings change. Read and
 * write errors are printed to standard error instead of thrown.
 */
package com.example.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class SpeedometerConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("speedometer.properties");

    public static void load() {
        Properties properties = new Properties();
        // With no file, every key below falls back to its default.
        if (Files.exists(CONFIG_PATH)) {
            try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
                properties.load(input);
            } catch (IOException e) {
                // After a failed read the method carries on, and keys not read come out as
                // defaults.
                System.err.println("[Speedometer] Failed to read config: " + e.getMessage());
            }
        }

        SpeedometermodClient.unitMode = parseEnum(
                SpeedometermodClient.UnitMode.class,
                properties.getProperty("unitMode"),
                SpeedometermodClient.UnitMode.KMH
        );
        SpeedometermodClient.hudPosition = parseEnum(
                SpeedometermodClient.HudPosition.class,
                properties.getProperty("hudPosition"),
                SpeedometermodClient.HudPosition.BOTTOM_CENTER
        );
        SpeedometermodClient.speedMode = parseEnum(
                SpeedometermodClient.SpeedMode.class,
                properties.getProperty("speedMode"),
                SpeedometermodClient.SpeedMode.HORIZONTAL_ONLY
        );
        SpeedometermodClient.hudOffsetX = parseInt(properties.getProperty("hudOffsetX"), 0);
        SpeedometermodClient.hudOffsetY = parseInt(properties.getProperty("hudOffsetY"), 0);
        // The color is stored as a signed decimal int, so opaque white 0xFFFFFFFF is saved as -1
        // and parses back to the same value.
        SpeedometermodClient.hudColor = parseInt(properties.getProperty("hudColor"), 0xFFFFFFFF);

        // ファイルが消えていても今の値をそのまま保存して再作成する
        save();
    }

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("unitMode", SpeedometermodClient.unitMode.name());
        properties.setProperty("hudPosition", SpeedometermodClient.hudPosition.name());
        properties.setProperty("speedMode", SpeedometermodClient.speedMode.name());
        properties.setProperty("hudOffsetX", Integer.toString(SpeedometermodClient.hudOffsetX));
        properties.setProperty("hudOffsetY", Integer.toString(SpeedometermodClient.hudOffsetY));
        properties.setProperty("hudColor", Integer.toString(SpeedometermodClient.hudColor));

        try {
            // Creates the config directory if needed, so the first save can succeed.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
                properties.store(output, "Speedometer config");
            }
        } catch (IOException e) {
            System.err.println("[Speedometer] Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Names must match exactly, case included: "KMH" parses but "kmh" yields the fallback.
     */
    private static <T extends Enum<T>> T parseEnum(Class<T> enumClass, String value, T fallback) {
        if (value == null || value.isBlank()) return fallback;
        try {
            return Enum.valueOf(enumClass, value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Returns the fallback for null, blank or non-numeric text such as "12px".
     */
    private static int parseInt(String value, int fallback) {
        if (value == null || value.isBlank()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
