/*
 * Defines the common Forge config spec in a static initializer: five values under one steed
 * section, built once into SPEC, which SteedMod registers and the config screen saves. Callers
 * read each value with get.
 */
package com.melsaren.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class SteedConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue SPAWN_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue MOVEMENT_SPEED;
    public static final ForgeConfigSpec.DoubleValue JUMP_STRENGTH;
    public static final ForgeConfigSpec.BooleanValue DESPAWN_ON_DISMOUNT;
    public static final ForgeConfigSpec.BooleanValue NO_FALL_DAMAGE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push opens the steed section and pop closes it before build, so every key sits under
        // steed in the file.
        builder.push("steed");

        SPAWN_COOLDOWN_TICKS = builder
            .comment("Ticks between steed spawns (20 ticks = 1 second). Dismount is never cooldown-gated.")
            .defineInRange("spawnCooldownTicks", 80, 0, 72000);

        MOVEMENT_SPEED = builder
            .comment("Movement speed for spawned steeds (best vanilla horse is about 0.3375)")
            .defineInRange("movementSpeed", 0.45D, 0.1D, 2.0D);

        JUMP_STRENGTH = builder
            .comment("Jump strength for spawned steeds (vanilla horses range from 0.4 to 1.0)")
            .defineInRange("jumpStrength", 1.5D, 0.4D, 3.0D);

        DESPAWN_ON_DISMOUNT = builder
            .comment("Remove egg-summoned horses when the rider dismounts")
            .define("despawnOnDismount", true);

        NO_FALL_DAMAGE = builder
            .comment("Prevent fall damage while riding an egg-summoned steed")
            .define("noFallDamage", true);

        builder.pop();
        SPEC = builder.build();
    }

    private SteedConfig() {
    }
}
