/*
 * Tests the mod end to end in Example's world. It checks the record a dying owned mob writes and
 * when its tag reaches the owner, and the drop at the mob when the option is off. It also covers
 * cancelling delivery on conversion, the tag's name and tooltip with their fallbacks, revival with
 * the tag and a second item, and refused delivery or revival.
 */
package com.qualanex.memorialtag;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.memorialtag.common.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MemorialTagTest extends Example {
    @BeforeEach
    void startServer(@TempDir Path gameDir) throws Exception {
        start(gameDir);
    }

    @Test
    void deathSavesTheMobAndDeliversTheTagAfterFiveTicks() throws Exception {
        // Rex dies at dayTime 50000, and 50000 / 24000 = 2.08, stored as death_day 2.
        level.dayTime = 50000;
        die(rex, 4);
        String json = Files.readString(file(rex.m_20148_()));
        for (String key : List.of("uuid", "entity_type", "name", "name_component", "death_message", "death_day", "nbt"))
            assertTrue(json.contains("\"" + key + "\":"), key);
        assertTrue(json.contains("\"death_day\": 2,"));
        assertTrue(player.inventory.isEmpty());
        level.tick(1);
        assertEquals(rex.m_20148_().toString(), player.inventory.get(0).m_41783_().m_128461_("MemorialEntityUUID"));
    }

    @Test
    void configOffDropsTheTagAtTheMob() throws Exception {
        Path config = world.resolveSibling("memorialtag-common.toml");
        ModLoadingContext.get().loadConfig(Files.writeString(config, "addMemorialTagToOwnerInventory = false"));
        die(rex, 5);
        // With the option off, the tag lies at Rex's eye position, (1, 2.68, 3), not with the
        // owner.
        assertEquals(rex.m_146892_(), level.entities.get(0).m_20182_());
        assertTrue(player.inventory.isEmpty());
    }

    @Test
    void conversionCancelsTheDelivery() {
        // Zero ticks leave the delivery pending, so the conversion event comes first; five later
        // ticks bring nothing, though the record stays on disk.
        die(rex, 0);
        MinecraftForge.EVENT_BUS.post(new LivingConversionEvent.Post(rex, rex));
        level.tick(5);
        assertTrue(player.inventory.isEmpty() && level.entities.isEmpty() && Files.exists(file(rex.m_20148_())));
    }

    @Test
    void tagShowsNameCauseAndDays() {
        // Death lands on day 24000 / 24000 = 1; at dayTime 96000, day 4, the tooltip says 4 - 1 =
        // 3 days.
        level.dayTime = 24000;
        die(rex, 5);
        var tag = player.inventory.get(0);
        var item = ModItems.MEMORIAL_TAG.get();
        level.dayTime = 96000;
        assertEquals("item.memorialtag.memorial_tag (Rex)", item.m_7626_(tag).getString());
        // Two lines: the white cause of death after a colon, then the yellow days-ago count; %s
        // takes the message and the count.
        String lines = "[{\"translate\":\"tooltip.memorialtag.cause_of_death\",\"color\":\"WHITE\",\"extra\":[{\"text\":\": \"},%s]}"
                + ", {\"translate\":\"tooltip.memorialtag.died_days_ago\",\"with\":[%s],\"color\":\"YELLOW\"}]";
        assertEquals(lines.formatted("{\"translate\":\"death.attack.mob\",\"with\":[{\"text\":\"Rex\"}]}", 3), tooltip(tag, level).toString());
        assertEquals("item.memorialtag.memorial_tag", item.m_7626_(new ItemStack(item)).getString());
        var nbt = tag.m_41783_();
        // The broken name component falls back to the plain name, the missing death message to
        // Unknown, and death day 9, after today's day 4, shows as 0, not -5.
        nbt.m_128359_("MemorialEntityNameComponent", "{broken");
        nbt.m_128359_("MemorialEntityName", "Plain");
        nbt.m_128356_("MemorialDeathDay", 9);
        nbt.m_128473_("MemorialDeathMessage");
        assertEquals("item.memorialtag.memorial_tag (Plain)", item.m_7626_(tag).getString());
        assertEquals(lines.formatted("{\"text\":\"Unknown\"}", 0), tooltip(tag, level).toString());
        assertEquals(1, tooltip(tag, null).size());
    }

    @Test
    void tagAndTotemReviveTheMob() {
        die(rex, 5);
        var tag = player.inventory.get(0);
        var totem = new ItemStack(Items.f_42747_);
        var event = click(totem, tag);
        var wolf = (TamableAnimal) level.entities.get(0);
        assertEquals(new Vec3(4.5, 64, 7.5), wolf.m_20182_());
        assertNotEquals(rex.m_20148_(), wolf.m_20148_());
        // The revived wolf has a new UUID but keeps Rex's name and owner, with health 20 and three
        // effects.
        assertEquals("Rex " + player.m_20148_() + " 20.0 3", wolf.m_7770_().getString() + " " + wolf.m_21805_() + " " + wolf.m_21223_() + " " + wolf.effects.size());
        assertTrue(tag.m_41619_() && totem.m_41619_() && event.canceled);
        assertEquals("SUCCESS", event.result.name());
    }

    @Test
    void deliveryRules() {
        var named = new Player(level);
        named.m_6593_(rex.m_7770_());
        die(named, 0);
        die(new TamableAnimal(EntityType.WOLF, level), 0);
        // Neither a player named like Rex nor an unowned wolf makes the record folder appear.
        assertFalse(Files.exists(file("").getParent()));
        die(rex, 0);
        // Ticking another dimension of the same server, or a client-side level with the overworld
        // id, delivers nothing.
        new ServerLevel(level.m_7654_(), new ResourceLocation("minecraft", "the_nether")).tick(5);
        new Level(level.m_46472_(), true).tick(5);
        assertTrue(player.inventory.isEmpty() && level.entities.isEmpty());
        while (player.inventory.size() < 36) player.inventory.add(ItemStack.EMPTY);
        level.tick(5);
        assertEquals(player.m_20182_(), level.entities.get(0).m_20182_());
    }

    @Test
    void revivalRefusals() throws Exception {
        die(rex, 5);
        var tag = player.inventory.get(0);
        var totem = new ItemStack(Items.f_42747_);
        // x.json, one level above the records, holds a valid record that ../x must not reach; bad
        // is malformed and unknown lacks an entity type.
        Files.copy(file(rex.m_20148_()), world.resolve("x.json"));
        Files.writeString(file("bad"), "{broken");
        Files.writeString(file("unknown"), "{\"nbt\": \"{}\"}");
        for (String uuid : List.of("missing", "../x", "bad", "unknown")) {
            var other = new ItemStack(ModItems.MEMORIAL_TAG.get());
            other.m_41784_().m_128359_("MemorialEntityUUID", uuid);
            assertFalse(click(other, totem).canceled || other.m_41619_(), uuid);
        }
        assertFalse(click(tag, ItemStack.EMPTY).canceled);
        // With this ability flag set, the revival goes through but neither stack is used up.
        player.m_150110_().f_35937_ = true;
        assertTrue(click(tag, totem).canceled);
        assertFalse(tag.m_41619_() || totem.m_41619_());
        assertEquals(1, level.entities.size());
    }
}
