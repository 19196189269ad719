// Stand-in for Fabric API's HudElementRegistry: the HUD elements, drawn in the order they were added.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /**
     * Fabric API's class has no such method.
     */
    public static void extractRenderState(GuiGraphicsExtractor graphics, float tickDelta) {
        for (HudElement element : ELEMENTS.values()) {
            element.extractRenderState(graphics, tickDelta);
        }
    }
}
