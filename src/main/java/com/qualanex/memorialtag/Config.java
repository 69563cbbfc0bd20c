/*
 * Defines one boolean setting, addMemorialTagToOwnerInventory, defaulting to true; onLoad copies
 * its value into a public static field on each config event, and until the first event that field
 * is false.
 */
package com.qualanex.memorialtag;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.BooleanValue ADD_TO_OWNER_INVENTORY =
            BUILDER.define("addMemorialTagToOwnerInventory", true);
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean ADD_MEMORIAL_TAG_TO_OWNER_INVENTORY;

    static void onLoad(final ModConfigEvent event) {
        ADD_MEMORIAL_TAG_TO_OWNER_INVENTORY = ADD_TO_OWNER_INVENTORY.get();
    }
}
