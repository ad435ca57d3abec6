// Stand-in for Forge's ChannelBuilder.
package net.minecraftforge.network;

public final class ChannelBuilder {
    public static ChannelBuilder named(net.minecraft.resources.ResourceLocation name) { return new ChannelBuilder(); }
    /**
     * Version is ignored, not negotiated.
     */
    public ChannelBuilder networkProtocolVersion(int protocolVersion) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
