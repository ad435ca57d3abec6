// Stand-in for Forge's LivingFallEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;

/**
 * Carries no fall distance, unlike Forge's.
 */
public class LivingFallEvent extends net.minecraftforge.eventbus.api.Event {
    private final Entity entity;
    public LivingFallEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
