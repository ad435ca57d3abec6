// Stand-in for Minecraft's Entity; riding posts EntityMountEvent.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private float yRot;
    public float fallDistance;
    private Entity vehicle;
    private boolean removed;

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; }
    /**
     * moveTo drops xRot and this vector has no vertical part, whereas Minecraft's look angle also
     * follows pitch.
     */
    public Vec3 getLookAngle() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0.0D, Math.cos(Math.toRadians(yRot))); }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void resetFallDistance() { fallDistance = 0.0F; }
    public boolean isPassenger() { return vehicle != null; }
    public Entity getVehicle() { return vehicle; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = level.entities.remove(this) || true; }

    /**
     * No passenger list is kept on the vehicle, unlike Minecraft.
     */
    public boolean startRiding(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, entity, level, true))) {
            return false;
        }
        stopRiding();
        vehicle = entity;
        return true;
    }

    public void stopRiding() {
        if (vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, false))) {
            vehicle = null;
        }
    }
}
