/*
 * Summons a tamed, saddled horse for the player on the server and mounts them on it, then puts a
 * cooldown on the item. Using the item on a block or in the air both lead to handleUse; the client
 * side only reports success. handleUse makes a riding player dismount instead of spawning, refuses
 * while the cooldown runs, and tries spawn spots in order. The cooldown is an absolute game-time
 * deadline kept in the stack's custom data, which the client-only helper reads to draw the bar.
 */
package com.melsaren.item;

import com.melsaren.client.SteedEggClientExtensions;
import com.melsaren.config.SteedConfig;
import com.melsaren.event.SteedEventHandler;
import com.melsaren.util.SteedChestHelper;

import java.lang.reflect.Field;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class SteedSpawnEggItem extends Item {

    // Custom data key voor cooldown tracking
    public static final String COOLDOWN_UNTIL_TAG = "SteedCooldownUntil";

    public SteedSpawnEggItem(Properties properties) {
        super(properties);
    }

    // --- COOLDOWN UI DELEGATION ---

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // The dist check keeps the client-only helper from being touched on a dedicated server,
        // where the bar stays hidden and empty.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            return SteedEggClientExtensions.isBarVisible(stack);
        }
        return false;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            return SteedEggClientExtensions.getBarWidth(stack);
        }
        return 0;
    }

    /**
     * Example: deadline 1200 at game time 1000 gives 200 ticks; at game time 1300 it gives 0. A
     * stack without the tag also gives 0.
     */
    public static int getRemainingCooldownTicks(ItemStack stack, long gameTime) {
        CustomData customData = stack.getOrDefault(
                DataComponents.CUSTOM_DATA,
                CustomData.EMPTY
        );
        CompoundTag tag = customData.copyTag();

        if (!tag.contains(COOLDOWN_UNTIL_TAG)) return 0;

        long cooldownUntil = tag.getLong(COOLDOWN_UNTIL_TAG);
        long remaining = cooldownUntil - gameTime;
        return remaining > 0 ? (int) remaining : 0;
    }

    // --- INTERACTION LOGIC ---

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // No spawning happens on the client; the server call does the real work.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        Player player = context.getPlayer();
        // useOn can arrive without a player, and there is no one to mount then.
        if (player == null) return InteractionResult.FAIL;

        return handleUse((ServerLevel) level, player, context.getHand());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide()) return InteractionResultHolder.success(stack);

        InteractionResult result = handleUse((ServerLevel) level, player, hand);
        // Only SUCCESS and CONSUME keep their meaning; FAIL and any other result become fail.
        return switch (result) {
            case SUCCESS -> InteractionResultHolder.success(stack);
            case CONSUME -> InteractionResultHolder.consume(stack);
            default -> InteractionResultHolder.fail(stack);
        };
    }

    private InteractionResult handleUse(ServerLevel level, Player player, InteractionHand hand) {
        // Als speler al rijdt, dismount (en stop het spawnen)
        if (player.isPassenger()) {
            // Dismounting returns before the cooldown check, so the cooldown is neither checked
            // nor renewed.
            player.stopRiding();
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = player.getItemInHand(hand);

        // 1. CHECK COOLDOWN
        if (isSpawnOnCooldown(stack, level)) {
            return InteractionResult.FAIL;
        }

        // 2. SPAWNEN
        // Let op: We checken niet expliciet op "moet centrum zijn",
        // trySpawnAndMountNearPlayer doet al een veiligheidscheck (noCollision)
        if (trySpawnAndMountNearPlayer(level, player)) {
            // The cooldown is stamped only after a horse really spawned, so a failed attempt costs
            // nothing.
            setSpawnCooldown(stack, level);
            return InteractionResult.CONSUME;
        }

        // Als spawnen faalt (bijv. geen ruimte), doen we niks.
        return InteractionResult.FAIL;
    }

    // --- HELPER METHODS ---

    private static boolean isSpawnOnCooldown(ItemStack stack, ServerLevel level) {
        return getRemainingCooldownTicks(stack, level.getGameTime()) > 0;
    }

    private static void setSpawnCooldown(ItemStack stack, ServerLevel level) {
        stack.update(
                DataComponents.CUSTOM_DATA,
                CustomData.EMPTY,
                customData -> {
                    CompoundTag tag = customData.copyTag();
                    // Example: game time 5000 with a configured 600 ticks stores 5600.
                    long cooldownUntil = level.getGameTime() + SteedConfig.SPAWN_COOLDOWN_TICKS.get();
                    tag.putLong(COOLDOWN_UNTIL_TAG, cooldownUntil);
                    return CustomData.of(tag);
                }
        );
    }

    private static boolean trySpawnAndMountNearPlayer(ServerLevel level, Player player) {
        Vec3 look = player.getLookAngle();
        // Flattens the look vector to the ground plane and normalises it. Example: look (0.3, 0.9,
        // 0.4) gives horizontal 0.5 and forward (0.6, 0.8). Looking almost straight up or down
        // gives a forward of 0, so the second and third spots fall on the player.
        double horizontal = Math.sqrt(look.x * look.x + look.z * look.z);
        double forwardX = horizontal > 0.01 ? look.x / horizontal : 0.0;
        double forwardZ = horizontal > 0.01 ? look.z / horizontal : 0.0;

        // Spots in order: at the player's feet, one block ahead, two blocks ahead, one block up.
        // The first spot that passes every check wins.
        Vec3[] candidates = new Vec3[] {
                new Vec3(player.getX(), player.getY(), player.getZ()),
                new Vec3(player.getX() + forwardX, player.getY(), player.getZ() + forwardZ),
                new Vec3(player.getX() + forwardX * 2.0, player.getY(), player.getZ() + forwardZ * 2.0),
                new Vec3(player.getX(), player.getY() + 1.0, player.getZ())
        };

        for (Vec3 candidate : candidates) {
            if (trySpawnAndMount(level, player, candidate.x, candidate.y, candidate.z)) {
                return true;
            }
        }

        return false;
    }

    private static boolean trySpawnAndMount(
            ServerLevel level,
            Player player,
            double x,
            double y,
            double z) {
        // A fresh horse is built for each spot. A rejected one is never added to the level.
        var horse = EntityType.HORSE.create(level);
        if (horse == null) return false;

        // The horse faces the same way as the player.
        horse.moveTo(x, y, z, player.getYRot(), 0.0F);
        horse.finalizeSpawn(
                level,
                level.getCurrentDifficultyAt(horse.blockPosition()),
                MobSpawnType.SPAWN_EGG,
                null
        );

        // These are set after finalizeSpawn, so the configured base values are the ones that
        // remain.
        AttributeInstance speed = horse.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.setBaseValue(SteedConfig.MOVEMENT_SPEED.get());
        }
        AttributeInstance jump = horse.getAttribute(Attributes.JUMP_STRENGTH);
        if (jump != null) {
            jump.setBaseValue(SteedConfig.JUMP_STRENGTH.get());
        }

        horse.setTamed(true);
        horse.setOwnerUUID(player.getUUID());
        SteedEventHandler.markSummoned(horse);

        // Automatic Chest Logic
        SteedChestHelper.markChestEquipped(horse);

        // Saddle Equip
        if (!equipSaddle(horse)) {
            return false;
        }

        // The check uses the finished horse's hitbox at this spot, before the horse is added to
        // the level.
        if (!level.noCollision(horse)) {
            return false;
        }

        level.addFreshEntity(horse);
        // If mounting fails at once, the mount is queued as a server task and the spawn still
        // counts as success.
        if (!player.startRiding(horse)) {
            level.getServer().execute(() -> player.startRiding(horse));
        }
        return true;
    }

    private static boolean equipSaddle(Horse horse) {
        try {
            // Reads AbstractHorse's private inventory field by name and puts a saddle in slot 0.
            // If the lookup throws, this returns false and aborts the spawn at this spot. The same
            // failure then repeats for every spot.
            Field inventoryField = AbstractHorse.class.getDeclaredField("inventory");
            inventoryField.setAccessible(true);
            SimpleContainer inventory = (SimpleContainer) inventoryField.get(horse);
            inventory.setItem(0, new ItemStack(Items.SADDLE));
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
