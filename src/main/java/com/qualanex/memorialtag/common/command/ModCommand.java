/*
 * Command hook whose register method adds nothing to the dispatcher.
 */
package com.qualanex.memorialtag.common.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

public class ModCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    }
}
