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
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;

/** Plays the host's part with run/ as the game directory: Rex the wolf dies, and its tag brings it back. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoadingContext.get().construct(MemorialTag.class);
        ModLoadingContext.get().loadConfigs(Path.of("run"));
        MinecraftServer server = new MinecraftServer(Path.of("run/world"));
        ServerLevel level = new ServerLevel(server, new ResourceLocation("minecraft", "overworld"));
        Player player = new Player(level);
        server.m_6846_().players.add(player);
        TamableAnimal wolf = new TamableAnimal(EntityType.WOLF, level);
        wolf.m_6593_(Component.m_237113_("Rex"));
        wolf.m_21816_(player.m_20148_());
        level.m_7967_(wolf);
        wolf.kill(new DamageSource("mob"));
        System.out.println(Files.readString(Path.of("run/world/memorial_tag/" + wolf.m_20148_() + ".json")));
        while (player.inventory.isEmpty()) level.tick(1);
        ItemStack tag = player.inventory.remove(0);
        System.out.println("Delivered: " + ModItems.MEMORIAL_TAG.get().m_7626_(tag).getString());
        level.dayTime += 3 * 24000;
        List<Component> tooltip = new ArrayList<>();
        ModItems.MEMORIAL_TAG.get().m_7373_(tag, level, tooltip, null);
        tooltip.forEach(line -> System.out.println(Component.Serializer.m_130703_(line)));
        player.mainHand = tag;
        player.offHand = new ItemStack(Items.f_42747_);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(4, 63, 7), Direction.UP));
        TamableAnimal revived = (TamableAnimal) level.entities.get(0);
        System.out.println("Revived " + revived.m_7770_().getString() + " at " + revived.m_20182_() + ", owner " + revived.m_21805_()
                + ", health " + revived.m_21223_() + ", " + revived.effects.size() + " effects");
    }
}
