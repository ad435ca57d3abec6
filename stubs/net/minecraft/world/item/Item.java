// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;

public class Item {
    public Item(Properties properties) { }
    public boolean isBarVisible(ItemStack stack) { return false; }
    public int getBarWidth(ItemStack stack) { return 0; }
    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) { return InteractionResult.PASS; }
    /**
     * Returns success, where Minecraft's plain Item returns pass.
     */
    public InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }

    public static class Properties {
        /**
         * Stack size is ignored.
         */
        public Properties stacksTo(int maxStackSize) { return this; }
    }
}
