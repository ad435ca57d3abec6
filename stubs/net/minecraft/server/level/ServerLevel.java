// Stand-in for Minecraft's ServerLevel; one thread, so its server runs a task at once.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerLevel extends net.minecraft.world.level.Level {
    private final DataStorage dataStorage = new DataStorage();
    public ServerLevel() { super(false); }
    public java.util.concurrent.Executor getServer() { return Runnable::run; }
    public DataStorage getDataStorage() { return dataStorage; }
    public Object getCurrentDifficultyAt(net.minecraft.core.BlockPos pos) { return pos; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public static class DataStorage {
        private final Map<String, SavedData> cache = new HashMap<>();
        @SuppressWarnings("unchecked")
        public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
            return (T) cache.computeIfAbsent(name, key -> factory.constructor().get());
        }
    }
}
