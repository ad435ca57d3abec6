// Stand-in for Minecraft's ItemStack; its custom data is its one data component.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CustomData customData;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * Gives null for an empty stack, where Minecraft gives air.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponents.Type<T> type, T fallback) { return customData == null ? fallback : (T) customData; }
    public <T> void update(DataComponents.Type<T> type, T fallback, java.util.function.UnaryOperator<T> updater) {
        customData = (CustomData) updater.apply(getOrDefault(type, fallback));
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, getCount());
        copy.customData = customData;
        return copy;
    }

    public void save(HolderLookup.Provider registries, CompoundTag tag) {
        ForgeRegistries.ITEMS.forEach((id, registered) -> {
            if (registered == item) {
                tag.put("id", id);
            }
        });
        tag.put("count", count);
        tag.put("custom_data", customData);
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.get((ResourceLocation) tag.get("id")), (int) tag.get("count"));
        stack.customData = (CustomData) tag.get("custom_data");
        return stack;
    }
}
