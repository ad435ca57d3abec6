// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class SimpleChannel {
    public final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkProtocol protocol) { return new MessageBuilder<>(type); }
    public SimpleChannel build() { return this; }

    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> handler = (MessageBuilder<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        handler.encoder.accept(message, buf);
        // Messages reach the consumer within this call; Forge sends them over the network and runs
        // the consumer later on the main thread.
        ServerPlayer sender = target.player() == null ? (ServerPlayer) net.minecraft.client.Minecraft.getInstance().player : null;
        handler.consumer.accept(handler.decoder.apply(buf), new Context(sender));
    }

    public record Context(ServerPlayer getSender) { }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Context> consumer;
        MessageBuilder(Class<M> type) { this.type = type; }
        /**
         * Direction is ignored.
         */
        public MessageBuilder<M> direction(net.minecraft.network.protocol.PacketFlow direction) { return this; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }
    }
}
