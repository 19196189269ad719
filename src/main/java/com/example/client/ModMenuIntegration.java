/*
 * Hands Mod Menu a factory that opens the settings screen, with the calling screen as its parent.
 */
package com.example.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new SpeedometerSettingsScreen(parent);
    }
}
