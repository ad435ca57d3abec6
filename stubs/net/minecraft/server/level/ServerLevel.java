// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerLevel extends net.minecraft.world.level.Level {
    private final DataStorage dataStorage = new DataStorage();
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
    public MinecraftServer getServer() { return server; }
    public DataStorage getDataStorage() { return dataStorage; }
    public Object getCurrentDifficultyAt(net.minecraft.core.BlockPos pos) { return pos; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public static class DataStorage {
        private final Map<String, SavedData> cache = new HashMap<>();
        @SuppressWarnings("unchecked")
        public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
            // Only the constructor runs here, while Minecraft reads saved data back through the
            // deserializer.
            return (T) cache.computeIfAbsent(name, key -> factory.constructor().get());
        }
    }
}
