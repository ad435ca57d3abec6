// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public interface Attributes {
    String MOVEMENT_SPEED = "movement_speed";
    String JUMP_STRENGTH = "jump_strength";
}
