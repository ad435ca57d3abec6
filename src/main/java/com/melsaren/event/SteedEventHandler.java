/*
 * Runs Forge server-side event handlers for horses flagged as summoned. markSummoned writes the
 * flag twice, as an entity tag and a persistent NBT boolean, and isSummoned is the shared check
 * used by every handler. When a rider opens the vanilla horse inventory, it is swapped for the
 * mod's chest menu. Mount, dismount and login events tell the client whether to show the chest
 * key, and dismounting can optionally discard the horse. With the config enabled, fall damage is
 * suppressed for summoned horses and their riders.
 */
package com.melsaren.event;

import com.melsaren.SteedMod;
import com.melsaren.config.SteedConfig;
import com.melsaren.menu.SteedChestMenu;
import com.melsaren.network.SteedNetwork;
import com.melsaren.util.SteedChestHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SteedMod.MOD_ID)
public class SteedEventHandler {

    public static final String SUMMONED_TAG = "SteedSummoned";
    public static final String CHEST_TAG = "SteedChest";

    /**
     * Both markers are written, and isSummoned accepts either one, so a horse still counts as
     * summoned if only one of them survives.
     */
    public static void markSummoned(Horse horse) {
        horse.getPersistentData().putBoolean(SUMMONED_TAG, true);
        horse.addTag(SUMMONED_TAG);
    }

    public static boolean isSummoned(Horse horse) {
        return horse.getTags().contains(SUMMONED_TAG) ||
                horse.getPersistentData().getBoolean(SUMMONED_TAG);
    }

    /**
     * A player with no vehicle, or one riding a non-horse, fails the pattern match and yields
     * false.
     */
    public static boolean isRidingSummonedSteed(Player player) {
        return player.getVehicle() instanceof Horse horse
                && isSummoned(horse);
    }

    // --- CONTAINER OPEN (E behandeling) ---

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        // The handler runs at HIGHEST priority so the swap happens before other listeners act on
        // the vanilla horse menu.
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // Als onze eigen menu al open is, niks doen
        if (event.getContainer() instanceof SteedChestMenu) return;

        // Als het NIET het paard-menu is, negeren
        if (!(event.getContainer() instanceof HorseInventoryMenu)) return;

        // Configuratie check
        if (!SteedChestHelper.shouldOpenRidingInventory(player)) return;

        // Controleer of we op een paard zitten
        if (serverPlayer.getVehicle() instanceof Horse horse) {
            // 1. Sluit de standaard paard-inventory
            serverPlayer.closeContainer();

            // 2. Open onze eigen menu
            SteedChestHelper.openChest(serverPlayer, horse);
        }
    }

    // --- MOUNT/DISMOUNT ---

    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        // A ServerLevel is required because the dismount branch needs getServer() to queue the
        // despawn.
        if (event.getLevel().isClientSide()) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getEntityMounting() instanceof ServerPlayer player)) return;
        if (!(event.getEntityBeingMounted() instanceof Horse horse)) return;
        if (!isSummoned(horse)) return;

        // UI Update voor de kist knop (E)
        if (event.isMounting()) {
            // Clearing fall distance on mount means height fallen before mounting is not counted
            // when the horse lands.
            player.resetFallDistance();

            // Als het paard een kist heeft,
            // stuur bericht naar client om de 'E' knop te tonen.
            if (SteedChestHelper.hasChest(horse)) {
                // True is sent only for horses with a chest, while dismount always sends false, so
                // the key can never stay visible after leaving the horse.
                SteedNetwork.sendSteedMountState(player, true);
            }
        } else {
            // Bij dismount direct de E knop verbergen in de UI
            SteedNetwork.sendSteedMountState(player, false);

            // Despawn logica
            if (!SteedConfig.DESPAWN_ON_DISMOUNT.get()) return;

            // The discard is queued on the server thread instead of running inside the dismount
            // event itself. The queued task re-checks that the horse is alive and still summoned,
            // since either may have changed before it runs.
            level.getServer().execute(() -> {
                if (horse.isAlive() && isSummoned(horse)) {
                    horse.discard();
                }
            });
        }
    }

    /**
     * A player who logs in already mounted gets no mount event, so the key state is re-sent here.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (player.getVehicle() instanceof Horse horse) {
            if (isSummoned(horse)) {
                // Check of het paard een kist heeft
                if (SteedChestHelper.hasChest(horse)) {
                    SteedNetwork.sendSteedMountState(player, true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!SteedConfig.NO_FALL_DAMAGE.get()) return;

        // Cancelling LivingFallEvent skips the fall-damage calculation. The early return stops the
        // same event from being evaluated again as a player.
        if (event.getEntity() instanceof Horse horse && isSummoned(horse)) {
            event.setCanceled(true);
            return;
        }

        // Riders are covered too, so landing a jump does not hurt the player.
        if (event.getEntity() instanceof Player player && isRidingSummonedSteed(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is used, so the reset runs once per player per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.level().isClientSide()) return;

        Player player = event.player;
        if (!SteedConfig.NO_FALL_DAMAGE.get()) return;

        if (player.getVehicle() instanceof Horse horse && isSummoned(horse)) {
            // Zeroing both distances every tick keeps them from building up at all, which backs up
            // the cancellation in onLivingFall.
            player.resetFallDistance();
            horse.resetFallDistance();
        }
    }
}
