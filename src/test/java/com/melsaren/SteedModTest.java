/*
 * Tests the steed mod against the stubbed game through the same entry points a player would reach:
 * item use, Forge bus events, key click counts, screens and menu slots. JUnit makes a new test
 * instance per method, so each test gets a fresh level and player. The Minecraft client, the
 * config values, registries and FMLEnvironment are static and outlive a test. load() therefore
 * reruns mod loading before every test. It also resets the four config values, puts a new egg in
 * the main hand, places the player at a fixed spot, clears the client's screen and posts a client
 * logout event. Assertions read back level entities, mounts, menus, config values and the egg's
 * remaining cooldown.
 */
package com.melsaren;

import static org.junit.jupiter.api.Assertions.*;

import com.melsaren.client.*;
import com.melsaren.config.SteedConfig;
import com.melsaren.item.SteedSpawnEggItem;
import com.melsaren.menu.*;
import com.melsaren.network.SteedNetwork;
import com.melsaren.storage.SteedPlayerStorage;

import java.util.*;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ClothConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

class SteedModTest {
    /**
     * Shared by every test. Its player, level and screen carry over unless load() resets them.
     */
    private final Minecraft minecraft = Minecraft.getInstance();
    private final ServerLevel level = new net.minecraft.server.MinecraftServer().overworld();
    private final ServerPlayer player = new ServerPlayer(level);
    /**
     * Replaced in load(), so cooldown data stamped on the stack never leaks into the next test.
     */
    private ItemStack egg;

    @BeforeEach
    void load() throws Exception {
        // Safe to repeat: the registration test calls load again and still gets the same config
        // spec back.
        ModLoader.load(SteedMod.class, Dist.CLIENT);
        SteedConfig.SPAWN_COOLDOWN_TICKS.set(80);
        SteedConfig.MOVEMENT_SPEED.set(0.45D);
        SteedConfig.DESPAWN_ON_DISMOUNT.set(true);
        SteedConfig.NO_FALL_DAMAGE.set(true);
        egg = new ItemStack(SteedMod.STEED_SPAWN_EGG.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);
        // The spawn-room test places blocks relative to this spot: (0, 65, 0) sits just above the
        // player's feet block.
        player.moveTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        minecraft.level = level;
        minecraft.player = player;
        // Cleared so that an assertion on the screen only sees what the current test opened.
        minecraft.screen = null;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    /**
     * Keeps only the result and drops the returned stack.
     */
    private InteractionResult useEgg() {
        return egg.getItem().use(level, player, InteractionHand.MAIN_HAND).result();
    }

    /**
     * Gives null when the summon fails, because the player then has no vehicle.
     */
    private Horse summon() {
        useEgg();
        return (Horse) player.getVehicle();
    }

    /**
     * A horse made without the egg. Tests use it to show that the mod leaves non-summoned horses
     * alone for despawning, chest interception and fall damage.
     */
    private Horse wildHorse() {
        Horse horse = EntityType.HORSE.create(level);
        level.addFreshEntity(horse);
        player.startRiding(horse);
        return horse;
    }

    /**
     * Sets the count to exactly 1 rather than adding, so earlier unconsumed presses cannot stack
     * up. A press left unhandled stays at 1.
     */
    private void pressInventoryKey() {
        minecraft.options.keyInventory.clickCount = 1;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }

    /**
     * Forge's post returns true when a listener cancelled the event.
     */
    private static boolean fallCancelled(Entity entity) {
        return MinecraftForge.EVENT_BUS.post(new LivingFallEvent(entity));
    }

    /**
     * Entries follow the screen's order: 0 cooldown, 1 speed, 2 jump strength, 3 despawn on
     * dismount, 4 no fall damage.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> void set(ClothConfigScreen screen, int entry, T value) {
        ((ConfigCategory.Entry<T>) screen.entries.get(entry)).value = value;
    }

    @Test
    void loadRegistersItemMenuChannelConfigTabAndClientScreens() throws Exception {
        assertTrue(ForgeRegistries.ITEMS.containsValue(SteedMod.STEED_SPAWN_EGG.get()));
        assertTrue(ForgeRegistries.MENU_TYPES.containsValue(SteedMenus.STEED_CHEST.get()));
        // Exactly two message types are registered on the channel.
        assertEquals(2, SteedNetwork.CHANNEL.messages.size());
        assertSame(SteedConfig.SPEC, ModLoader.load(SteedMod.class, Dist.CLIENT).configs.get(ModConfig.Type.COMMON));
        // The egg is placed only in the tools tab, and the spawn eggs tab is left empty.
        assertEquals(List.of(SteedMod.STEED_SPAWN_EGG.get()), CreativeModeTabs.TOOLS_AND_UTILITIES);
        assertTrue(CreativeModeTabs.SPAWN_EGGS.isEmpty());
    }

    @Test
    void summonSpawnsATamedSaddledFastHorseAndMountsThePlayer() {
        // A server-side summon answers CONSUME, and the level then holds exactly this one horse.
        assertEquals(InteractionResult.CONSUME, useEgg());
        Horse horse = (Horse) player.getVehicle();
        assertEquals(List.of(horse), level.entities);
        assertTrue(horse.isTamed() && horse.isSaddled() && player.getUUID().equals(horse.getOwnerUUID()));
        assertEquals(0.45D, horse.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        // Jump strength 1.5 matches the screen's third entry. Speed 0.45 matches the value set in
        // load().
        assertEquals(1.5D, horse.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue());
        // At tick 0, right after summoning, the full 80-tick cooldown remains.
        assertEquals(80, SteedSpawnEggItem.getRemainingCooldownTicks(egg, 0));
    }

    @Test
    void eggDismountsWaitsOutTheCooldownAndNeedsRoom() {
        // A client-side level answers SUCCESS but spawns nothing and starts no cooldown. The
        // summon below still works at tick 0, and the level is empty by the end.
        assertEquals(InteractionResult.SUCCESS, egg.getItem().use(new Level(true), player, InteractionHand.MAIN_HAND).result());
        level.solidBlocks.add(new BlockPos(0, 65, 0));
        // With the block over the player's own spot, the horse appears one block further along z:
        // 0.5 becomes 1.5.
        assertEquals(1.5D, summon().getZ());
        // Used while riding, the egg dismounts with SUCCESS. With despawn on, that also removes
        // the horse.
        assertEquals(InteractionResult.SUCCESS, useEgg());
        assertFalse(player.isPassenger());
        // The cooldown ends at 0 + 80. So tick 79 still fails, and tick 80 is past the egg's
        // cooldown.
        level.gameTime = 79;
        assertEquals(InteractionResult.FAIL, useEgg());
        level.gameTime = 80;
        // With z 1 and z 2 now blocked as well, no spot is left, so useOn fails. The failure
        // starts no new cooldown, as the 0 at tick 80 below shows.
        level.solidBlocks.addAll(List.of(new BlockPos(0, 64, 1), new BlockPos(0, 64, 2)));
        assertEquals(InteractionResult.FAIL, egg.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND)));
        assertTrue(level.entities.isEmpty());
        assertEquals(0, SteedSpawnEggItem.getRemainingCooldownTicks(egg, 80));
    }

    @Test
    void cooldownBarGrowsOnTheClientWhileCoolingDown() {
        summon();
        level.gameTime = 40;
        assertTrue(egg.getItem().isBarVisible(egg));
        // At tick 40, halfway through the 80-tick cooldown, the bar is 7 wide.
        assertEquals(7, egg.getItem().getBarWidth(egg));
        // The bar only shows on the client. The dist is static, so it must be set back to CLIENT
        // for later tests.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        assertFalse(egg.getItem().isBarVisible(egg));
        FMLEnvironment.dist = Dist.CLIENT;
        level.gameTime = 80;
        assertFalse(egg.getItem().isBarVisible(egg));
    }

    @Test
    void dismountDespawnsOnlySummonedHorsesAndOnlyWhenConfigured() {
        // The setting is read at each dismount, not at summoning. The horse kept on the first
        // dismount is removed on the second one, after the setting is turned on, while the wild
        // horse stays.
        SteedConfig.DESPAWN_ON_DISMOUNT.set(false);
        Horse kept = summon();
        player.stopRiding();
        SteedConfig.DESPAWN_ON_DISMOUNT.set(true);
        Horse wild = wildHorse();
        player.stopRiding();
        player.startRiding(kept);
        player.stopRiding();
        assertEquals(List.of(wild), level.entities);
    }

    @Test
    void inventoryKeyOrHorseInventoryWhileRidingOpensTheSteedChest() {
        summon();
        pressInventoryKey();
        assertInstanceOf(SteedChestScreen.class, minecraft.screen);
        // The chest menu holds the mod's chest slots plus the player's 36 inventory slots.
        assertEquals(SteedPlayerStorage.CHEST_SIZE + 36, player.containerMenu.slots.size());
        minecraft.screen = null;
        // setScreen posts a screen-opening event. The mod swaps the vanilla horse screen for its
        // own chest screen there.
        minecraft.setScreen(new HorseInventoryScreen());
        assertInstanceOf(SteedChestScreen.class, minecraft.screen);
        // Opening a vanilla horse menu while on the steed also yields the mod's chest menu.
        player.openMenu(new SimpleMenuProvider((id, inv, p) -> new HorseInventoryMenu(id), Component.literal("Horse")));
        assertInstanceOf(SteedChestMenu.class, player.containerMenu);
    }

    @Test
    void chestIsNotInterceptedOnAWildHorseAndRefusedToANonOwner() {
        wildHorse();
        pressInventoryKey();
        // The press is left unconsumed on a wild horse, so vanilla handling still sees it.
        assertEquals(1, minecraft.options.keyInventory.clickCount);
        minecraft.setScreen(new HorseInventoryScreen());
        assertInstanceOf(HorseInventoryScreen.class, minecraft.screen);

        player.stopRiding();
        minecraft.screen = null;
        // Same tick 0 as the wild horse test above, but this is the first egg use in this test, so
        // no cooldown blocks it.
        summon().setOwnerUUID(UUID.randomUUID());
        pressInventoryKey();
        // A rider who is not the owner gets no menu, only the denial message over the hotbar.
        assertNull(player.containerMenu);
        assertEquals(Component.translatable("message.steedmod.chest_denied"), player.overlayMessage);
    }

    @Test
    void chestItemsStayWithThePlayerAcrossHorsesAndSaveLoad() {
        summon();
        pressInventoryKey();
        player.getInventory().setItem(0, new ItemStack(Items.APPLE, 5));
        player.containerMenu.quickMoveStack(player, player.containerMenu.slots.size() - 9);
        assertTrue(SteedPlayerStorage.get(level).isDirty());
        // A second level on the same server returns the same storage object, so the chest data is
        // not tied to a single level.
        assertSame(SteedPlayerStorage.get(level), SteedPlayerStorage.get(new ServerLevel(level.getServer())));
        player.stopRiding();
        // Tick 80 is past the first summon's cooldown, so a second, different horse can be
        // summoned.
        level.gameTime = 80;
        summon();
        pressInventoryKey();
        assertEquals(5, player.containerMenu.slots.get(0).getItem().getCount());

        player.containerMenu.slots.get(3).set(new ItemStack(Items.APPLE, 7));
        CompoundTag saved = SteedPlayerStorage.get(level).save(new CompoundTag(), null);
        // Type 10 is NBT's compound tag id. Two entries match the two filled slots, 0 and 3.
        assertEquals(2, saved.getCompound("Players").getList(player.getUUID().toString(), 10).size());
        SteedPlayerStorage loaded = SteedPlayerStorage.load(saved, null);
        assertEquals(7, loaded.createMenuContainer(level, player.getUUID()).getItem(3).getCount());
        // A player with no saved entry gets an empty chest.
        assertTrue(loaded.createMenuContainer(level, UUID.randomUUID()).getItem(3).isEmpty());
    }

    @Test
    void mountStateReachesTheClient() {
        summon();
        assertTrue(SteedClientState.shouldInterceptInventoryKey(player));
        player.stopRiding();
        wildHorse();
        assertFalse(SteedClientState.shouldInterceptInventoryKey(player));
        player.stopRiding();
        level.gameTime = 80;
        summon();
        // After the client state is wiped, a login event while still on the summoned horse
        // restores interception.
        SteedClientState.clear();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertTrue(SteedClientState.shouldInterceptInventoryKey(player));
    }

    @Test
    void summonedSteedAndItsRiderTakeNoFallDamageUnlessSwitchedOff() {
        Horse horse = summon();
        assertTrue(fallCancelled(horse) && fallCancelled(player));
        player.fallDistance = 5.0F;
        horse.fallDistance = 5.0F;
        // The END player tick resets the fall distance of both rider and steed, here 5 + 5 down to
        // 0.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        assertEquals(0.0F, player.fallDistance + horse.fallDistance);

        SteedConfig.NO_FALL_DAMAGE.set(false);
        assertFalse(fallCancelled(horse) || fallCancelled(player));
        SteedConfig.NO_FALL_DAMAGE.set(true);
        player.stopRiding();
        // Only a summoned steed and its rider are protected. A wild horse and its rider still take
        // fall damage.
        assertFalse(fallCancelled(wildHorse()) || fallCancelled(player));
    }

    @Test
    void configScreenSavesIntoTheConfigAndRefusesValuesOutOfRange() {
        var factory = (ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get();
        ClothConfigScreen screen = (ClothConfigScreen) factory.screenFunction().apply(minecraft, null);
        // These are the values set in load(), read by the screen in entry order.
        assertEquals(List.of(80, 0.45D, 1.5D, true, true), screen.entries.stream().map(entry -> entry.value).toList());
        int saves = SteedConfig.SPEC.saveCount;
        set(screen, 0, 40);
        set(screen, 1, 0.9D);
        assertTrue(screen.saveAll());
        // A successful save writes the spec exactly once. The new speed and cooldown then apply to
        // the next summon.
        assertEquals(saves + 1, SteedConfig.SPEC.saveCount);
        assertEquals(0.9D, summon().getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        assertEquals(40, SteedSpawnEggItem.getRemainingCooldownTicks(egg, 0));

        set(screen, 0, 20);
        set(screen, 1, 2.5D);
        // Speed 2.5 is out of range, so nothing is saved and the cooldown stays at 40 even though
        // entry 0 was changed to 20.
        assertFalse(screen.saveAll());
        assertEquals(40, SteedConfig.SPAWN_COOLDOWN_TICKS.get());
    }
}
