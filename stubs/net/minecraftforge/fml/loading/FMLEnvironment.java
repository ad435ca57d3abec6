// Stand-in for Forge's FMLEnvironment.
package net.minecraftforge.fml.loading;

public final class FMLEnvironment {
    public static net.minecraftforge.api.distmarker.Dist dist;
    private FMLEnvironment() { }
}
