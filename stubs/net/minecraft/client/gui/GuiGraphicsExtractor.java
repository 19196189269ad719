// Stand-in for Minecraft's GuiGraphicsExtractor: writes down what a frame draws, a line each.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
    private final StringBuilder drawn = new StringBuilder();

    /**
     * Font and shadow go unused here, while Minecraft draws the text with both.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.append(String.format("text %d,%d #%08X %s\n", x, y, color, text));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.append(String.format("fill %d,%d %d,%d #%08X\n", x1, y1, x2, y2, color));
    }

    public void widget(String kind, int x, int y, int width, int height, String shown) {
        drawn.append(String.format("%s %d,%d %dx%d %s\n", kind, x, y, width, height, shown));
    }

    @Override
    public String toString() {
        return drawn.toString();
    }
}
