// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {
    public static class InteractionKeyMappingTriggered extends InputEvent {
        /**
         * Always null, unlike Forge.
         */
        public Object getKeyMapping() { return null; }
    }
}
