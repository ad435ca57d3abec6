// Stand-in for FML's mod loading, done once as Forge does.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.Arrays;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ModLoader {
    private static FMLJavaModLoadingContext loaded;
    private ModLoader() { }

    public static FMLJavaModLoadingContext load(Class<?> modClass, Dist dist) throws Exception {
        if (loaded != null) {
            return loaded;
        }
        net.minecraftforge.fml.loading.FMLEnvironment.dist = dist;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);

        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Only classes under the mod class's package are found, whereas FML scans the whole mod
        // file.
        for (Path file : Files.walk(root.resolve(modClass.getPackageName().replace('.', '/'))).toList()) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            if (!name.endsWith(".class")) {
                continue;
            }
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modClass.getAnnotation(Mod.class).value())
                    && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only client setup is posted; FML also fires common setup on both sides.
        if (dist == Dist.CLIENT) {
            context.getModEventBus().post(new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent());
        }
        CreativeModeTabs.ALL.forEach(tab -> context.getModEventBus().post(new BuildCreativeModeTabContentsEvent(tab)));
        return loaded = context;
    }
}
