// Stand-in for Fabric Loader's ModInitializer: a main entrypoint that the loader creates and starts.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
