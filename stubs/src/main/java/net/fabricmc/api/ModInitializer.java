// Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint the loader calls once.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
