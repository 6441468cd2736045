// Stand-in for Fabric Loader's launcher: a Java agent applies the mixins; launch runs the entrypoints.
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader {

    /** What the mixin transformer threw; the JVM itself drops a transformer's exceptions. */
    private static final List<Throwable> FAILURES = new ArrayList<>();
    private static boolean launched;

    /** The agent: hands the mods' mixin configs to Mixin, which transforms game classes as they load. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        // Configs are selected by phase, and gotoPhase is package-private.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                // Unlike Fabric Loader, which runs Mixin over mod classes too, only classes under
                // net/minecraft/ are transformed here; returning null leaves a class unchanged.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    FAILURES.add(t);
                    return null;
                }
            }
        });
    }

    /** Calls each main entrypoint once, then fails if a mixin did not apply. */
    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        for (JsonObject mod : mods()) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                Class<?> type = Class.forName(entrypoint.getAsString());
                ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        // Mixin reads its configs when the first game class loads; the audit then loads every class a
        // mixin targets, so that one that misses fails the start.
        MixinEnvironment.getCurrentEnvironment().audit();
        if (!FAILURES.isEmpty()) {
            throw new IllegalStateException("a mixin could not be applied", FAILURES.get(0));
        }
        launched = true;
    }

    private static List<JsonObject> mods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(in).getAsJsonObject());
            }
        }
        return mods;
    }

    /** The start: loads the mods and prints the items, the creative tabs and the config files. */
    public static void main(String[] args) throws Exception {
        launch();
        System.out.println("items: " + BuiltInRegistries.ITEM.keySet());
        for (var tab : List.of(CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.FOOD_AND_DRINKS)) {
            System.out.println(tab.identifier() + ": "
                    + CreativeModeTabEvents.buildEntries(tab).stream().map(BuiltInRegistries.ITEM::getKey).toList());
        }
        try (var files = Files.list(FabricLoader.getInstance().getConfigDir())) {
            for (Path file : files.toList()) {
                System.out.println(file + ":\n" + Files.readString(file));
            }
        }
    }
}
