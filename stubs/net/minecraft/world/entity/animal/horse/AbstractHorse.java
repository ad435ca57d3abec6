// Stand-in for Minecraft's AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Entity {
    private final SimpleContainer inventory = new SimpleContainer(1);
    /**
     * Only two attributes; a real horse has more, such as max health.
     */
    private final Map<String, AttributeInstance> attributes = Map.of(
            Attributes.MOVEMENT_SPEED, new AttributeInstance(), Attributes.JUMP_STRENGTH, new AttributeInstance());
    private boolean tamed;
    private UUID owner;

    public AbstractHorse(Level level) { super(level); }
    public AttributeInstance getAttribute(String attribute) { return attributes.get(attribute); }
    public boolean isTamed() { return tamed; }
    public void setTamed(boolean tamed) { this.tamed = tamed; }
    public UUID getOwnerUUID() { return owner; }
    public void setOwnerUUID(UUID owner) { this.owner = owner; }
    public boolean isSaddled() { return inventory.getItem(0).getItem() == Items.SADDLE; }

    /**
     * Empty here, whereas Minecraft's horses randomize their attributes on spawn.
     */
    public void finalizeSpawn(ServerLevel level, Object difficulty, MobSpawnType type, Object data) { }
}
