/*
 * Main settings menu for the speedometer. Units and speed mode toggle in place: each click cycles
 * the shared setting, which saves it, and relabels the same button because the screen is not
 * rebuilt. Position and color open their own screens with this one as parent, so their Back
 * returns here. Done and Escape return to the parent given at construction, which is null when the
 * menu is opened by the hotkey.
 */
package com.example.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SpeedometerSettingsScreen extends Screen {
    private final Screen parent;

    private Button unitButton;
    private Button positionButton;
    private Button speedModeButton;
    private Button colorButton;
    private Button doneButton;

    public SpeedometerSettingsScreen(Screen parent) {
        super(Component.literal("Speedometer Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        // Buttons sit 24 pixels apart from startY, with a wider gap before Done at startY + 108.
        int startY = this.height / 2 - 62;

        this.unitButton = Button.builder(
                Component.literal("Units: " + SpeedometermodClient.getUnitText()),
                button -> {
                    SpeedometermodClient.cycleUnit();
                    // The label has to be set here because init does not run again after a click.
                    button.setMessage(Component.literal("Units: " + SpeedometermodClient.getUnitText()));
                }
        ).bounds(centerX - 100, startY, 200, 20).build();

        this.positionButton = Button.builder(
                Component.literal("Position Settings"),
                button -> this.minecraft.gui.setScreen(new SpeedometerPositionScreen(this))
        ).bounds(centerX - 100, startY + 24, 200, 20).build();

        this.speedModeButton = Button.builder(
                Component.literal("Speed Mode: " + SpeedometermodClient.getSpeedModeText()),
                button -> {
                    SpeedometermodClient.cycleSpeedMode();
                    button.setMessage(Component.literal("Speed Mode: " + SpeedometermodClient.getSpeedModeText()));
                }
        ).bounds(centerX - 100, startY + 48, 200, 20).build();

        this.colorButton = Button.builder(
                Component.literal("Color"),
                button -> this.minecraft.gui.setScreen(new SpeedometerColorScreen(this))
        ).bounds(centerX - 100, startY + 72, 200, 20).build();

        this.doneButton = Button.builder(Component.literal("Done"), button -> {
            // A null parent closes the menu and returns to the game.
            this.minecraft.gui.setScreen(this.parent);
        }).bounds(centerX - 100, startY + 108, 200, 20).build();

        this.addRenderableWidget(this.unitButton);
        this.addRenderableWidget(this.positionButton);
        this.addRenderableWidget(this.speedModeButton);
        this.addRenderableWidget(this.colorButton);
        this.addRenderableWidget(this.doneButton);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        String titleText = this.title.getString();
        int titleWidth = this.font.width(titleText);
        int x = (this.width - titleWidth) / 2;
        // The title sits 28 pixels above the first button, which is at height / 2 - 62.
        int y = this.height / 2 - 90;
        graphics.text(this.font, titleText, x, y, 0xFFFFFFFF, true);
    }

    @Override
    public void onClose() {
        this.minecraft.gui.setScreen(this.parent);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running behind the menu, as the other speedometer screens
        // do.
        return false;
    }
}
