/*
 * Lets the player move the speedometer text with two offset sliders, cycle its preset anchor, or
 * zero the offsets. init bounds each slider so a sample speed string stays on screen at the
 * current preset. extractRenderState draws that sample at base position plus offset, so the
 * preview moves while a slider is dragged. Preset and reset rebuild the screen with the same
 * parent, so slider ranges and start values are recomputed.
 */
package com.example.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SpeedometerPositionScreen extends Screen {
    private final Screen parent;

    private Button presetButton;
    private Button resetButton;
    private Button backButton;

    public SpeedometerPositionScreen(Screen parent) {
        super(Component.literal("Speedometer Position"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int startY = this.height / 2 - 72;

        // Ranges come from the sample text width. For example, on a 320-wide screen with 60-pixel
        // text at BOTTOM_CENTER the base x is 130, giving an X range of -130 to 130.
        int textWidth = this.font.width(getPreviewText());
        int minOffsetX = -getBasePreviewX(textWidth);
        int maxOffsetX = this.width - textWidth - getBasePreviewX(textWidth);
        // Y runs from the top edge to where the line's bottom meets the screen bottom. With height
        // 240, a BOTTOM_CENTER base of 180 and a 9-pixel line, that range is -180 to 51.
        int minOffsetY = -getBasePreviewY();
        int maxOffsetY = this.height - this.font.lineHeight - getBasePreviewY();

        this.addRenderableWidget(new IntSliderButton(
                centerX - 100,
                startY,
                200,
                20,
                "Left / Right",
                minOffsetX,
                maxOffsetX,
                clamp(SpeedometermodClient.hudOffsetX, minOffsetX, maxOffsetX)
        ) {
            @Override
            protected void onValueChanged(int value) {
                SpeedometermodClient.hudOffsetX = value;
                // Saves on every value change, not only when the drag ends.
                SpeedometerConfig.save();
            }
        });

        this.addRenderableWidget(new IntSliderButton(
                centerX - 100,
                startY + 24,
                200,
                20,
                "Up / Down",
                minOffsetY,
                maxOffsetY,
                clamp(SpeedometermodClient.hudOffsetY, minOffsetY, maxOffsetY)
        ) {
            @Override
            protected void onValueChanged(int value) {
                SpeedometermodClient.hudOffsetY = value;
                SpeedometerConfig.save();
            }
        });

        this.presetButton = Button.builder(
                Component.literal("Preset: " + SpeedometermodClient.getPositionText()),
                button -> {
                    SpeedometermodClient.cyclePresetPositionAndResetOffsets();
                    // Opening a fresh screen reruns init, so the sliders get the new preset's
                    // ranges and show the zeroed offsets.
                    this.minecraft.gui.setScreen(new SpeedometerPositionScreen(this.parent));
                }
        ).bounds(centerX - 100, startY + 52, 200, 20).build();

        this.resetButton = Button.builder(
                Component.literal("Reset Offsets"),
                button -> {
                    SpeedometermodClient.resetOffsets();
                    this.minecraft.gui.setScreen(new SpeedometerPositionScreen(this.parent));
                }
        ).bounds(centerX - 100, startY + 76, 200, 20).build();

        this.backButton = Button.builder(Component.literal("Back"), button -> {
            this.minecraft.gui.setScreen(this.parent);
        }).bounds(centerX - 100, startY + 104, 200, 20).build();

        this.addRenderableWidget(this.presetButton);
        this.addRenderableWidget(this.resetButton);
        this.addRenderableWidget(this.backButton);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        String titleText = this.title.getString();
        int titleWidth = this.font.width(titleText);
        int titleX = (this.width - titleWidth) / 2;
        int titleY = this.height / 2 - 100;
        graphics.text(this.font, titleText, titleX, titleY, 0xFFFFFFFF, true);

        String preview = getPreviewText();
        int textWidth = this.font.width(preview);
        // Uses the same base-plus-offset sum as the HUD renderer, so the preview lands where the
        // real text will.
        int previewX = getBasePreviewX(textWidth) + SpeedometermodClient.hudOffsetX;
        int previewY = getBasePreviewY() + SpeedometermodClient.hudOffsetY;

        graphics.text(this.font, preview, previewX, previewY, 0xFF55FFFF, true);
    }

    private String getPreviewText() {
        return SpeedometermodClient.unitMode == SpeedometermodClient.UnitMode.KMH
                ? "[123.4 km/h]"
                : "[123.4 m/s]";
    }

    /**
     * These two base-position methods must be kept in step with the position switch in the HUD
     * renderer.
     */
    private int getBasePreviewX(int textWidth) {
        return switch (SpeedometermodClient.hudPosition) {
            case TOP_CENTER, BOTTOM_CENTER -> (this.width - textWidth) / 2;
            case TOP_RIGHT -> this.width - textWidth - 8;
            case TOP_LEFT -> 8;
        };
    }

    private int getBasePreviewY() {
        return switch (SpeedometermodClient.hudPosition) {
            case TOP_CENTER -> 20;
            case BOTTOM_CENTER -> this.height - 60;
            case TOP_RIGHT, TOP_LEFT -> 8;
        };
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public void onClose() {
        this.minecraft.gui.setScreen(this.parent);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    private abstract static class IntSliderButton extends AbstractSliderButton {
        private final String label;
        private final int minValue;
        private final int maxValue;

        public IntSliderButton(int x, int y, int width, int height, String label, int minValue, int maxValue, int currentValue) {
            // The slider starts as a fraction of the range. The label needs the fields, so the
            // message is set once they are assigned.
            super(x, y, width, height, Component.empty(), toSliderValue(currentValue, minValue, maxValue));
            this.label = label;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.updateMessage();
        }

        @Override
        protected void updateMessage() {
            this.setMessage(Component.literal(label + ": " + getIntValue()));
        }

        @Override
        protected void applyValue() {
            // Called by the base slider when its value changes. The new integer goes to the
            // callback first, then the label is refreshed.
            this.onValueChanged(this.getIntValue());
            this.updateMessage();
        }

        protected abstract void onValueChanged(int newValue);

        private int getIntValue() {
            // Maps the 0..1 slider back to an integer, rounding to nearest. With a range of -130
            // to 130, 0.5 gives 0 and 0.75 gives 65.
            return (int) Math.round(this.minValue + this.value * (this.maxValue - this.minValue));
        }

        private static double toSliderValue(int currentValue, int minValue, int maxValue) {
            // A zero-width range would divide by zero, so the slider sits at its left end instead.
            if (maxValue == minValue) return 0.0D;
            return (currentValue - minValue) / (double) (maxValue - minValue);
        }
    }
}
