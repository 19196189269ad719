// Stand-in for the game's launcher: loads the mod through its fabric.mod.json entrypoints, takes the player's
// actions from standard input, one a line, and after each runs one client tick and prints what the frame draws.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.gui.ModsScreen;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Main {
    static final String ACTIONS = "actions: join | leave | move X Y Z | key CODE | click X Y | type [TEXT] | esc | modmenu\n";

    private static final Minecraft MC = Minecraft.getInstance();
    private static List<ModMenuApi> modMenu;

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(act(line));
            System.out.flush();
        }
    }

    public static void start() {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class);
    }

    /** Carries out one action, runs a client tick and returns the frame; an unknown action returns the list. */
    public static String act(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] numbers = rest.split("\\s+");
        Screen screen = MC.gui.screen;
        try {
            switch (words[0]) {
                case "join" -> MC.player = new LocalPlayer();
                case "leave" -> MC.player = null;
                case "move" -> {
                    double x = Double.parseDouble(numbers[0]), y = Double.parseDouble(numbers[1]), z = Double.parseDouble(numbers[2]);
                    if (MC.player != null) MC.player.setPos(x, y, z);
                }
                case "key" -> {
                    int code = Integer.parseInt(numbers[0]);
                    if (screen == null) KeyMapping.click(code);
                }
                case "click" -> {
                    double x = Double.parseDouble(numbers[0]), y = Double.parseDouble(numbers[1]);
                    if (screen != null) screen.mouseClicked(x, y);
                }
                case "type" -> {
                    if (screen != null && screen.getFocused() instanceof EditBox box) box.setValue(rest);
                }
                case "esc" -> {
                    if (screen != null) screen.onClose();
                }
                case "modmenu" -> {
                    for (ModMenuApi api : modMenu) MC.gui.setScreen(api.getModConfigScreenFactory().create(new ModsScreen()));
                }
                default -> {
                    return ACTIONS;
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return ACTIONS;
        }
        // Each action runs one end-of-tick pass and then one frame, so a move shows at once. The
        // game instead ticks twenty times a second, apart from its frames.
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(MC);
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // With a screen open, only the screen is drawn here, whereas the game draws the HUD
        // beneath it while in a world.
        if (MC.gui.screen == null) {
            HudElementRegistry.extractRenderState(graphics, 1.0f);
        } else {
            MC.gui.screen.extractRenderState(graphics, 0, 0, 1.0f);
        }
        return "== " + (MC.gui.screen == null ? "HUD" : MC.gui.screen.getClass().getSimpleName()) + "\n" + graphics;
    }
}
