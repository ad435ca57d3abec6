// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public record UseOnContext(Player getPlayer, InteractionHand getHand) {
    public net.minecraft.world.level.Level getLevel() { return getPlayer.level(); }
}
