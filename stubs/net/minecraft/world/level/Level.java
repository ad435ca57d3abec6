// Stand-in for Minecraft's Level; solid blocks collide.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean isClientSide;
    public long gameTime;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }

    /**
     * Only the feet and head blocks are checked, not Minecraft's full bounding box.
     */
    public boolean noCollision(Entity entity) {
        BlockPos pos = entity.blockPosition();
        return !solidBlocks.contains(pos) && !solidBlocks.contains(new BlockPos(pos.x(), pos.y() + 1, pos.z()));
    }
}
