/*
 * Runs the steed mod from start to finish without a game. It loads the mod, builds one server
 * level and player, and points the single client instance at them. It then drives each feature
 * directly: it uses the item, posts events on the Forge bus, bumps a key's click count and edits
 * config screen entries. Each step prints what it produced, and the order matters. The horse must
 * be ridden before the inventory key opens its chest. Using the egg again while riding dismounts.
 * The saved speed only shows on a horse summoned after the save.
 */
package com.melsaren.example;

import com.melsaren.SteedMod;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ClothConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

/** The start: loads the mod as Forge does, then plays one rider's short single-player session. */
public final class SteedExample {
    private SteedExample() {
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        ModLoader.load(SteedMod.class, Dist.CLIENT);
        ServerLevel level = new net.minecraft.server.MinecraftServer().overworld();
        ServerPlayer player = new ServerPlayer(level);
        Minecraft minecraft = Minecraft.getInstance();
        // The client shares the server's level and player, as in single player, so client-side
        // handlers and server logic act on the same objects.
        minecraft.level = level;
        minecraft.player = player;
        ItemStack egg = new ItemStack(SteedMod.STEED_SPAWN_EGG.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);

        System.out.println("Summon: " + egg.getItem().use(level, player, InteractionHand.MAIN_HAND).result());
        Horse horse = (Horse) player.getVehicle();
        System.out.println("Riding: tamed " + horse.isTamed() + ", saddled " + horse.isSaddled());

        // One press of the inventory key; the START client tick posted next is where the press is
        // handled.
        minecraft.options.keyInventory.clickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        System.out.println("Inventory key: " + minecraft.screen.getClass().getSimpleName() + " opened");
        player.getInventory().setItem(0, new ItemStack(Items.APPLE, 5));
        // The menu's last nine slots come after the chest's slots. Index size() - 9 is the first
        // of them, the one holding the apples put in inventory slot 0, so shift-clicking it sends
        // them into the chest.
        player.containerMenu.quickMoveStack(player, player.containerMenu.slots.size() - 9);
        System.out.println("Shift-clicked 5 apples: chest slot 0 holds " + player.containerMenu.slots.get(0).getItem().getCount());

        System.out.println("Fall while riding cancelled: " + MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player)));
        // Used while riding, the egg dismounts the player instead of summoning a second horse.
        egg.getItem().use(level, player, InteractionHand.MAIN_HAND);
        System.out.println("Egg while riding: riding " + player.isPassenger() + ", horses left " + level.entities.size()
                + ", summon again: " + egg.getItem().use(level, player, InteractionHand.MAIN_HAND).result());

        // The config screen is reached through the ConfigScreenFactory extension point that the
        // mod registered while loading.
        var factory = (ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get();
        ClothConfigScreen screen = (ClothConfigScreen) factory.screenFunction().apply(minecraft, null);
        ((ConfigCategory.Entry<Double>) screen.entries.get(1)).value = 0.9D;
        // Entry 1 is movement speed. saveAll writes every entry into the config only when none is
        // out of range, and returns whether it did.
        System.out.println("Config screen saves speed 0.9: " + screen.saveAll());
        // Moves the level clock forward 80 ticks, the game time that the egg's cooldown is
        // measured against, before summoning again.
        level.gameTime += 80;
        egg.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // A new horse takes its speed from the saved config, so this prints the 0.9 set above.
        System.out.println("Next summon's speed: " + ((Horse) player.getVehicle()).getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
    }
}
