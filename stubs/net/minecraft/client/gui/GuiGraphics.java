// Stand-in for Minecraft's GuiGraphics; the renderer is not rebuilt.
package net.minecraft.client.gui;

public class GuiGraphics {
    public void blit(net.minecraft.resources.ResourceLocation texture, int x, int y, int u, int v, int width, int height) { }
}
