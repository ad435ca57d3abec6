// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
    public boolean contains(String key) { return containsKey(key); }
    public java.util.Set<String> getAllKeys() { return keySet(); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public boolean getBoolean(String key) { return (boolean) getOrDefault(key, false); }
    public void putByte(String key, byte value) { put(key, value); }
    public byte getByte(String key) { return (byte) getOrDefault(key, (byte) 0); }
    public void putLong(String key, long value) { put(key, value); }
    public long getLong(String key) { return (long) getOrDefault(key, 0L); }
    public CompoundTag getCompound(String key) { return (CompoundTag) getOrDefault(key, new CompoundTag()); }
    public ListTag getList(String key, int type) { return (ListTag) getOrDefault(key, new ListTag()); }
    /**
     * Shallow copy: nested tags are shared, unlike Minecraft's deep copy.
     */
    public CompoundTag copy() { return (CompoundTag) clone(); }
}
