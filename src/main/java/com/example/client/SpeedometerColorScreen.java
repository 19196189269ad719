/*
 * Lets the player set the HUD text color as a six-digit hex code. Each complete code goes straight
 * into the shared color through SpeedometermodClient, which also saves it, so there is no confirm
 * step. Rendering draws a framed swatch of the live color beside the input box, using the same
 * startY as init so the two line up. Back and Escape both return to the parent screen.
 */
package com.example.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SpeedometerColorScreen extends Screen {
    private final Screen parent;

    private EditBox hexInput;
    private Button resetButton;
    private Button backButton;

    public SpeedometerColorScreen(Screen parent) {
        super(Component.literal("Speedometer Color"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int startY = this.height / 2 - 40;

        this.hexInput = new EditBox(
                this.font,
                centerX - 30,
                startY,
                95,
                20,
                Component.literal("Hex Color")
        );
        this.hexInput.setMaxLength(6);
        // Prefills the box with the current color's RGB part, for example "FFFFFF" for the
        // default.
        this.hexInput.setValue(SpeedometermodClient.getColorHexText());
        this.hexInput.setResponder(value -> {
            // Uppercases the text and drops anything outside 0-9 and A-F, so "a1-b2" becomes
            // "A1B2". If that changed the text, the box is rewritten and this call applies
            // nothing.
            String cleaned = value.toUpperCase().replaceAll("[^0-9A-F]", "");
            if (!cleaned.equals(value)) {
                this.hexInput.setValue(cleaned);
                return;
            }

            // Partial codes such as "FF0" leave the current color untouched until all six digits
            // are present.
            if (cleaned.length() == 6) {
                SpeedometermodClient.setHudColorFromHex(cleaned);
            }
        });

        this.resetButton = Button.builder(Component.literal("Reset"), button -> {
            SpeedometermodClient.resetHudColor();
            // Refreshes the box so it shows FFFFFF after the reset.
            this.hexInput.setValue(SpeedometermodClient.getColorHexText());
        }).bounds(centerX - 100, startY + 34, 200, 20).build();

        this.backButton = Button.builder(Component.literal("Back"), button -> {
            this.minecraft.gui.setScreen(this.parent);
        }).bounds(centerX - 100, startY + 58, 200, 20).build();

        this.addRenderableWidget(this.hexInput);
        this.addRenderableWidget(this.resetButton);
        this.addRenderableWidget(this.backButton);

        this.setInitialFocus(this.hexInput);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        String titleText = this.title.getString();
        int titleWidth = this.font.width(titleText);
        int titleX = (this.width - titleWidth) / 2;
        int titleY = this.height / 2 - 70;
        graphics.text(this.font, titleText, titleX, titleY, 0xFFFFFFFF, true);

        int centerX = this.width / 2;
        int startY = this.height / 2 - 40;
        int previewColor = SpeedometermodClient.hudColor;

        // The 20-pixel swatch sits left of the input box, which starts at centerX - 30. The "#" is
        // drawn between them at centerX - 39.
        int squareX1 = centerX - 64;
        int squareY1 = startY;
        int squareSize = 20;
        int borderThickness = 1;
        int squareX2 = squareX1 + squareSize;
        int squareY2 = squareY1 + squareSize;

        // Filling white first and then the color inset by one pixel leaves a one-pixel white frame
        // around the swatch.
        graphics.fill(squareX1, squareY1, squareX2, squareY2, 0xFFFFFFFF);
        graphics.fill(
                squareX1 + borderThickness,
                squareY1 + borderThickness,
                squareX2 - borderThickness,
                squareY2 - borderThickness,
                previewColor
        );

        graphics.text(this.font, "#", centerX - 39, startY + 6, 0xFFFFFFFF, false);
    }

    @Override
    public void onClose() {
        this.minecraft.gui.setScreen(this.parent);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
