/*
 * Turns the deaths of owned or named non-player mobs into memorial tags, and lets a tag bring the
 * mob back. onLivingDeath writes the entity's saved data to a JSON file named by its UUID under
 * the world's memorial_tag folder, builds a tag stack carrying the same fields, and queues it in
 * tickDelayMap. onServerTick hands the tag over five level ticks later, and onConversion removes
 * the queued entry when the converted entity passes its m_21224_ check. onRightClickBlock later
 * reads the file named by the tag's UUID and spawns a copy beside the clicked block; init
 * registers all four handlers on the Forge event bus.
 */
package com.qualanex.memorialtag.common.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualanex.memorialtag.Config;
import com.qualanex.memorialtag.MemorialTag;
import com.qualanex.memorialtag.common.registry.ModItems;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MemorialTagEvents {
    /**
     * Pending deliveries keyed by the dead entity's UUID and shared by the death, tick and
     * conversion handlers. A second death with the same UUID before delivery replaces the earlier
     * entry.
     */
    static final Map<UUID, TickDelay> tickDelayMap = new HashMap<>();

    public static void init() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener(MemorialTagEvents::onLivingDeath);
        bus.addListener(MemorialTagEvents::onRightClickBlock);
        bus.addListener(MemorialTagEvents::onConversion);
        bus.addListener(MemorialTagEvents::onServerTick);
    }

    /**
     * Pretty-printed output is used for the per-entity JSON files written in onLivingDeath.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void onServerTick(final TickEvent.LevelTickEvent event) {
        // Runs for every level, but entries whose level differs by m_46472_ are skipped, so each
        // delivery happens only in the level it was queued for.
        if (event.level.m_5776_())
            return;
        long currentTick = event.level.m_46467_();
        // Due UUIDs are collected and removed after the loop, because removing from a HashMap
        // inside its own forEach would throw ConcurrentModificationException.
        List<UUID> finished = new ArrayList<>();
        tickDelayMap.forEach((uuid, tickDelay) -> {
            if (!tickDelay.serverLevel().m_46472_().equals(event.level.m_46472_())) return;
            if (tickDelay.dueTick() > currentTick) return;
            finished.add(uuid);
            // The owner path needs both a resolved player and the config flag, and it returns
            // early so the stack is not also dropped in the world. If the m_41619_ check fails
            // after m_36356_, the remaining stack goes to m_19983_.
            if (tickDelay.owner() != null && Config.ADD_MEMORIAL_TAG_TO_OWNER_INVENTORY) {
                tickDelay.owner().m_36356_(tickDelay.stack());
                if (!tickDelay.stack().m_41619_())
                    tickDelay.owner().m_19983_(tickDelay.stack());
                return;
            }
            // drop to the world
            var itemEntity = new ItemEntity(tickDelay.serverLevel(), tickDelay.entityVec3().m_7096_(), tickDelay.entityVec3().m_7098_(), tickDelay.entityVec3().m_7094_(), tickDelay.stack());
            tickDelay.serverLevel().m_7967_(itemEntity);
        });
        finished.forEach(tickDelayMap::remove);
    }

    public static void onLivingDeath(final LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (entity instanceof Player) {
            return;
        }
        // Only mobs with an owner UUID or with hasName set get a memorial; unowned, unnamed deaths
        // write nothing.
        boolean hasOwner = getOwnerUuid(entity) != null;
        boolean hasName = entity.m_8077_();
        if (!hasOwner && !hasName) {
            return;
        }
        // Serialize entity data for memorial tag
        UUID uuid = entity.m_20148_();
        CompoundTag entityNbt = new CompoundTag();
        entity.m_20086_(entityNbt);
        ResourceLocation entityTypeId = EntityType.m_20613_(entity.m_6095_());
        Component displayName = entity.m_8077_() ? entity.m_7770_() : entity.m_6095_().m_20676_();
        Component deathMessage = event.getSource().m_6157_(entity);
        // A level value of 50000 gives day 2. MemorialTagItem divides the current value the same
        // way, so both sides count in the same unit.
        long deathDay = serverLevel.m_46468_() / 24000L;
        JsonObject data = new JsonObject();
        data.addProperty("uuid", uuid.toString());
        data.addProperty("entity_type", entityTypeId.toString());
        data.addProperty("name", displayName.getString());
        data.addProperty("name_component", Component.Serializer.m_130703_(displayName));
        data.addProperty("death_message", Component.Serializer.m_130703_(deathMessage));
        data.addProperty("death_day", deathDay);
        data.addProperty("nbt", entityNbt.toString());
        // The file is written before the item exists. On an IOException the handler returns, so no
        // tag is made without its backing file.
        try {
            Path dir = getMemorialTagDir(serverLevel);
            Files.createDirectories(dir);
            Path filePath = dir.resolve(uuid + ".json");
            try (Writer writer = Files.newBufferedWriter(filePath)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException exc) {
            MemorialTag.LOGGER.error("Failed to save memorial tag data for entity {}", uuid, exc);
            return;
        }
        // Create memorial tag item
        ItemStack stack = new ItemStack(ModItems.MEMORIAL_TAG.get());
        CompoundTag tagNbt = stack.m_41784_();
        tagNbt.m_128359_("MemorialEntityUUID", uuid.toString());
        tagNbt.m_128359_("MemorialEntityType", entityTypeId.toString());
        tagNbt.m_128359_("MemorialEntityName", displayName.getString());
        tagNbt.m_128359_("MemorialEntityNameComponent", Component.Serializer.m_130703_(displayName));
        tagNbt.m_128359_("MemorialDeathMessage", Component.Serializer.m_130703_(deathMessage));
        tagNbt.m_128356_("MemorialDeathDay", deathDay);
        // Schedule delivery of the memorial tag to the owner or the world a few ticks later
        var playerList = serverLevel.m_7654_().m_6846_();
        // A null owner, from no owner UUID or from a failed lookup, makes onServerTick drop the
        // stack at the stored position. Delivery is due five level ticks after the death.
        var owner = hasOwner ? playerList.m_11259_(Objects.requireNonNull(getOwnerUuid(entity))) : null;
        tickDelayMap.put(entity.m_20148_(), new TickDelay(stack, owner, entity.m_146892_(), serverLevel, serverLevel.m_46467_() + 5));
    }

    public static void onConversion(LivingConversionEvent.Post event) {
        // A converted entity loses its pending delivery only when its m_21224_ check passes;
        // otherwise the queued tag is still delivered.
        if (event.getEntity().m_21224_()) {
            tickDelayMap.remove(event.getEntity().m_20148_());
        }
    }

    public static void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        // Parse memorial tag and totem of undying from hands, check player
        Player player = event.getEntity();
        // With f_35937_ set, the off-hand event is ignored so only the main-hand event goes on.
        // The same flag later decides whether the tag and the f_42747_ item are used up.
        if (player.m_150110_().f_35937_ && event.getHand() == InteractionHand.OFF_HAND) {
            return;
        }
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        ItemStack tagStack;
        ItemStack totemStack;
        // Either hand may hold the tag as long as the other holds the f_42747_ item; any other
        // pairing leaves the click untouched.
        if (mainHand.m_150930_(ModItems.MEMORIAL_TAG.get()) && offHand.m_150930_(Items.f_42747_)) {
            tagStack = mainHand;
            totemStack = offHand;
        } else if (offHand.m_150930_(ModItems.MEMORIAL_TAG.get()) && mainHand.m_150930_(Items.f_42747_)) {
            tagStack = offHand;
            totemStack = mainHand;
        } else {
            return;
        }
        CompoundTag tagNbt = tagStack.m_41783_();
        if (tagNbt == null || !tagNbt.m_128441_("MemorialEntityUUID")) {
            return;
        }
        String uuid = tagNbt.m_128461_("MemorialEntityUUID");
        // This runs before the server check and before the file is looked up, so it happens even
        // when revival later stops early.
        player.m_9236_().m_7605_(player, (byte) 35);
        // Read json file from memorial tag data folder, if not exists, return
        if (player.m_9236_() instanceof ServerLevel level) {
            final CompoundTag entityNbt;
            try {
                Path dir = getMemorialTagDir(level).normalize();
                Path filePath = dir.resolve(uuid + ".json").normalize();
                // A tag UUID whose file path would leave the memorial_tag folder after
                // normalizing, or would land on the folder itself, ends the handler without
                // effect.
                if (!filePath.startsWith(dir) || filePath.equals(dir)) {
                    return;
                }
                if (!Files.exists(filePath)) {
                    return;
                }
                try (Reader reader = Files.newBufferedReader(filePath)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    entityNbt = TagParser.m_129359_(json.get("nbt").getAsString());
                }
            } catch (Exception exc) {
                MemorialTag.LOGGER.error("Failed to read memorial tag data {}", uuid, exc);
                return;
            }
            // Remove uuid and health from nbt, recreate entity in level
            entityNbt.m_128473_("UUID");
            entityNbt.m_128473_("Health");
            // These further removals keep the stored values out of the recreated entity.
            entityNbt.m_128473_("ChestedHorse");
            entityNbt.m_128473_("Items");
            entityNbt.m_128473_("HandItems");
            var recreated = EntityType.m_20642_(entityNbt, level);
            if (recreated.isEmpty()) {
                MemorialTag.LOGGER.warn("Failed to recreate memorial entity from UUID {}", uuid);
                return;
            }
            var entity = recreated.get();
            BlockPos pos = event.getPos().m_121945_(event.getFace());
            // Centres the entity on the block's x and z, so block x 10 becomes 10.5. It also
            // copies the player's m_146908_ value and passes 0 as the last argument.
            entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_(), 0);
            // Only living entities get m_5634_ with their m_21233_ value and three timed effects
            // of 800, 100 and 900 ticks, the last two at amplifier 1.
            if (entity instanceof LivingEntity mob) {
                mob.m_5634_(mob.m_21233_());
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800));
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
            }
            // Nothing is consumed and the event is not cancelled unless the level accepts the
            // entity.
            if (!level.m_7967_(entity)) {
                return;
            }
            // One of each item is used per revival; the JSON file stays on disk.
            if (!player.m_150110_().f_35937_) {
                tagStack.m_41774_(1);
                totemStack.m_41774_(1);
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    /**
     * Every read and write goes through this folder under the server's f_78182_ location, with one
     * file per entity UUID.
     */
    private static Path getMemorialTagDir(ServerLevel level) {
        return level.m_7654_().m_129843_(LevelResource.f_78182_).resolve("memorial_tag");
    }

    /**
     * OwnableEntity is checked first; otherwise a public no-argument getOwnerUUID found by
     * reflection is called. A missing method, a failed call or a result that is not a UUID all
     * give null.
     */
    private static UUID getOwnerUuid(LivingEntity entity) {
        if (entity instanceof OwnableEntity ownable) {
            return ownable.m_21805_();
        }
        try {
            Method method = entity.getClass().getMethod("getOwnerUUID");
            Object uuid = method.invoke(entity);
            if (uuid instanceof UUID owner) {
                return owner;
            }
        } catch (ReflectiveOperationException ignored) {}
        return null;
    }
}
