// Stand-in for Minecraft's AbstractWidget: a widget's bounds and message, drawn as one line of the frame.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x, y, width, height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /**
     * Only the bounds decide here, whereas Minecraft's widgets must also be active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public abstract void onClick(double mouseX, double mouseY);

    protected String shown() {
        return message.getString();
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        Class<?> kind = getClass();
        while (kind.isAnonymousClass()) kind = kind.getSuperclass();
        graphics.widget(kind.getSimpleName(), x, y, width, height, shown());
    }
}
