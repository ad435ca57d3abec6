// Stand-in for Forge's EntityMountEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityMountEvent extends net.minecraftforge.eventbus.api.Event {
    private final Entity mounting, mounted;
    private final Level level;
    private final boolean isMounting;
    public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) {
        this.mounting = mounting;
        this.mounted = mounted;
        this.level = level;
        this.isMounting = isMounting;
    }
    public Entity getEntityMounting() { return mounting; }
    public Entity getEntityBeingMounted() { return mounted; }
    public Level getLevel() { return level; }
    public boolean isMounting() { return isMounting; }
}
