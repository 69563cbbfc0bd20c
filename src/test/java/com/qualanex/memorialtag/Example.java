/*
 * Builds a small game world for the tests and for a runnable demo: a server level under a given
 * game directory, one player on the server's player list, and a wolf named Rex owned by that
 * player. Helpers drive the mod through the shared event bus. They kill a mob and tick, post a
 * right-click on a block, and read tooltips as JSON.
 */
package com.qualanex.memorialtag;

import com.qualanex.memorialtag.common.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.ModLoadingContext;

/** The host's part, shared with the tests: a server with one online player, who owns Rex the wolf. */
public class Example {
    static {
        // Runs once, when the class loads, so the mod's listeners are on the shared bus before any
        // test posts an event.
        new MemorialTag();
    }

    Path world;
    ServerLevel level;
    Player player;
    TamableAnimal rex;

    void start(Path gameDir) throws Exception {
        ModLoadingContext.get().loadConfig(gameDir.resolve("config/memorialtag-common.toml"));
        world = gameDir.resolve("world");
        level = new ServerLevel(new MinecraftServer(world), new ResourceLocation("minecraft", "overworld"));
        player = new Player(level);
        // Lets a lookup of online players by UUID find Rex's owner.
        level.m_7654_().m_6846_().players().add(player);
        rex = new TamableAnimal(EntityType.WOLF, level);
        rex.m_6593_(Component.m_237113_("Rex"));
        rex.m_21816_(player.m_20148_());
        // Rex stands at (1, 2, 3); with wolf eye height 0.68 his eyes are at (1, 2.68, 3).
        rex.m_7678_(1, 2, 3, 0, 0);
        level.m_7967_(rex);
    }

    /**
     * Death comes before the ticks, so dayTime at death is its value before this call; the tag
     * reaches the owner on the fifth tick.
     */
    void die(LivingEntity mob, int ticks) {
        mob.kill(new DamageSource("mob"));
        level.tick(ticks);
    }

    Path file(Object uuid) {
        return world.resolve("memorial_tag/" + uuid + ".json");
    }

    /**
     * Clicks the top face of (4, 63, 7), whose centre just above is (4.5, 64, 7.5).
     */
    RightClickBlock click(ItemStack mainHand, ItemStack offHand) {
        player.mainHand = mainHand;
        player.offHand = offHand;
        var event = new RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(4, 63, 7), Direction.UP);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    static List<String> tooltip(ItemStack tag, Level level) {
        List<Component> lines = new ArrayList<>();
        ModItems.MEMORIAL_TAG.get().m_7373_(tag, level, lines, null);
        return lines.stream().map(Component.Serializer::m_130703_).toList();
    }

    public static void main(String[] args) throws Exception {
        var host = new Example();
        host.start(Path.of("run"));
        host.die(host.rex, 5);
        System.out.println(Files.readString(host.file(host.rex.m_20148_())));
        var tag = host.player.inventory.remove(0);
        System.out.println(ModItems.MEMORIAL_TAG.get().m_7626_(tag).getString());
        // A day is 24000 ticks, so the tooltip now counts three days since the death.
        host.level.dayTime += 3 * 24000;
        tooltip(tag, host.level).forEach(System.out::println);
        host.click(tag, new ItemStack(Items.f_42747_));
        var wolf = (TamableAnimal) host.level.entities.get(0);
        System.out.println("Revived " + wolf.m_7770_().getString() + " at " + wolf.m_20182_() + ", owner " + wolf.m_21805_());
    }
}
