// Stand-in for Minecraft's server; it runs a task at once.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    public void execute(Runnable task) { task.run(); }
    public ServerLevel overworld() { return overworld; }
}
