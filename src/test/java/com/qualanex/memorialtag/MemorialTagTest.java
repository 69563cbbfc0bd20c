package com.qualanex.memorialtag;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.memorialtag.common.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MemorialTagTest {
    @TempDir
    Path dir;
    ServerLevel level;
    Player player;
    TamableAnimal rex;

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoadingContext.get().construct(MemorialTag.class);
    }

    @BeforeEach
    void startServer() throws Exception {
        ModLoadingContext.get().loadConfigs(dir);
        level = new ServerLevel(new MinecraftServer(dir), new ResourceLocation("minecraft", "overworld"));
        player = new Player(level);
        level.m_7654_().m_6846_().players.add(player);
        rex = new TamableAnimal(EntityType.WOLF, level);
        rex.m_6593_(Component.m_237113_("Rex"));
        rex.m_21816_(player.m_20148_());
        rex.m_7678_(1, 2, 3, 0, 0);
        level.m_7967_(rex);
    }

    void die(LivingEntity mob, int ticks) {
        mob.kill(new DamageSource("mob"));
        level.tick(ticks);
    }

    Path file(Object uuid) {
        return dir.resolve("memorial_tag/" + uuid + ".json");
    }

    static List<String> tooltip(ItemStack tag, Level level) {
        List<Component> lines = new ArrayList<>();
        ModItems.MEMORIAL_TAG.get().m_7373_(tag, level, lines, null);
        return lines.stream().map(Component.Serializer::m_130703_).toList();
    }

    static String cause(String message) {
        return "{\"translate\":\"tooltip.memorialtag.cause_of_death\",\"color\":\"WHITE\",\"extra\":[{\"text\":\": \"}," + message + "]}";
    }

    static String days(int days) {
        return "{\"translate\":\"tooltip.memorialtag.died_days_ago\",\"with\":[" + days + "],\"color\":\"YELLOW\"}";
    }

    RightClickBlock click(ItemStack tag, ItemStack totem) {
        player.mainHand = totem;
        player.offHand = tag;
        RightClickBlock event = new RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(4, 63, 7), Direction.UP);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void deathSavesTheMobAndDeliversTheTagToItsOwnerAfterFiveTicks() throws Exception {
        level.dayTime = 50000;
        die(rex, 4);
        String json = Files.readString(file(rex.m_20148_())).replace("\\\"", "'");
        for (String entry : List.of("uuid\": \"" + rex.m_20148_(), "type\": \"minecraft:wolf", "name\": \"Rex", "component\": \"{'text':'Rex'}",
                "message\": \"{'translate':'death.attack.mob','with':[{'text':'Rex'}]}", "day\": 2", "nbt\": \"{'id"))
            assertTrue(json.contains(entry), entry);
        assertTrue(player.inventory.isEmpty());
        level.tick(1);
        assertEquals("[MemorialEntityUUID, MemorialEntityType, MemorialEntityName, MemorialEntityNameComponent, MemorialDeathMessage,"
                + " MemorialDeathDay]", player.inventory.get(0).m_41783_().keySet().toString());
    }

    @Test
    void withTheConfigOffTheTagDropsAtTheMobsEyes() throws Exception {
        Files.writeString(Files.createDirectory(dir.resolve("config")).resolve("memorialtag-common.toml"), "addMemorialTagToOwnerInventory = false");
        ModLoadingContext.get().loadConfigs(dir);
        die(rex, 5);
        assertEquals(rex.m_146892_(), level.entities.get(0).m_20182_());
        assertTrue(player.inventory.isEmpty());
    }

    @Test
    void conversionCancelsTheDeliveryButKeepsTheFile() {
        die(rex, 0);
        MinecraftForge.EVENT_BUS.post(new LivingConversionEvent.Post(rex, rex));
        level.tick(5);
        assertTrue(player.inventory.isEmpty() && level.entities.isEmpty() && Files.exists(file(rex.m_20148_())));
    }

    @Test
    void theTagShowsNameCauseAndDaysWithFallbacks() {
        level.dayTime = 24000;
        die(rex, 5);
        ItemStack tag = player.inventory.get(0);
        level.dayTime = 96000;
        Item item = ModItems.MEMORIAL_TAG.get();
        assertEquals("item.memorialtag.memorial_tag (Rex)", item.m_7626_(tag).getString());
        assertEquals(List.of(cause("{\"translate\":\"death.attack.mob\",\"with\":[{\"text\":\"Rex\"}]}"), days(3)), tooltip(tag, level));
        assertEquals("item.memorialtag.memorial_tag", item.m_7626_(new ItemStack(item)).getString());
        CompoundTag nbt = tag.m_41783_();
        nbt.m_128359_("MemorialEntityNameComponent", "{broken");
        nbt.m_128359_("MemorialEntityName", "Plain");
        assertEquals("item.memorialtag.memorial_tag (Plain)", item.m_7626_(tag).getString());
        nbt.m_128356_("MemorialDeathDay", 9);
        nbt.m_128473_("MemorialDeathMessage");
        assertEquals(List.of(cause("{\"text\":\"Unknown\"}"), days(0)), tooltip(tag, level));
        assertEquals(List.of(cause("{\"text\":\"Unknown\"}")), tooltip(tag, null));
    }

    @Test
    void tagAndTotemBringTheMobBackBesideTheClickedFace() {
        die(rex, 5);
        ItemStack tag = player.inventory.get(0);
        ItemStack totem = new ItemStack(Items.f_42747_);
        RightClickBlock event = click(tag, totem);
        TamableAnimal wolf = (TamableAnimal) level.entities.get(0);
        assertEquals(new Vec3(4.5, 64, 7.5), wolf.m_20182_());
        assertNotEquals(rex.m_20148_(), wolf.m_20148_());
        assertEquals("Rex " + player.m_20148_() + " 20.0 3", wolf.m_7770_().getString() + " " + wolf.m_21805_() + " " + wolf.m_21223_() + " " + wolf.effects.size());
        assertTrue(tag.m_41619_() && totem.m_41619_() && event.canceled);
        assertEquals("SUCCESS", event.result.name());
    }

    public static class Pet extends LivingEntity {
        UUID owner;

        public Pet(Level level) {
            super(EntityType.WOLF, level);
        }

        public UUID getOwnerUUID() {
            return owner;
        }
    }

    @Test
    void onlyNamedOrOwnedMobsGetATagAndOnlyTheirServerLevelDeliversIt() {
        Player steve = new Player(level);
        steve.m_6593_(Component.m_237113_("Steve"));
        die(steve, 0);
        die(new TamableAnimal(EntityType.WOLF, level), 0);
        assertFalse(Files.exists(dir.resolve("memorial_tag")));
        Pet pet = new Pet(level);
        pet.owner = player.m_20148_();
        die(pet, 0);
        new ServerLevel(level.m_7654_(), new ResourceLocation("minecraft", "the_nether")).tick(5);
        new Level(level.m_46472_(), true).tick(5);
        assertTrue(player.inventory.isEmpty());
        level.tick(5);
        assertEquals(1, player.inventory.size());
        while (player.inventory.size() < 36) player.inventory.add(ItemStack.EMPTY);
        die(rex, 5);
        assertEquals(player.m_20182_(), level.entities.get(0).m_20182_());
    }

    @Test
    void revivalIsRefusedWithoutDataOrTotemAndACreativePlayerKeepsTheItems() throws Exception {
        die(rex, 5);
        ItemStack tag = player.inventory.get(0);
        Files.copy(file(rex.m_20148_()), dir.resolve("x.json"));
        Files.writeString(file("bad"), "{broken");
        Files.writeString(file("unknown"), "{\"nbt\": \"{}\"}");
        for (String uuid : List.of("missing", "../x", "bad", "unknown")) {
            ItemStack other = new ItemStack(ModItems.MEMORIAL_TAG.get());
            other.m_41784_().m_128359_("MemorialEntityUUID", uuid);
            ItemStack totem = new ItemStack(Items.f_42747_);
            assertFalse(click(other, totem).canceled || other.m_41619_() || totem.m_41619_(), uuid);
        }
        assertFalse(click(tag, ItemStack.EMPTY).canceled);
        assertTrue(level.entities.isEmpty());
        player.m_150110_().f_35937_ = true;
        ItemStack totem = new ItemStack(Items.f_42747_);
        assertTrue(click(tag, totem).canceled);
        assertFalse(tag.m_41619_() || totem.m_41619_());
    }
}
