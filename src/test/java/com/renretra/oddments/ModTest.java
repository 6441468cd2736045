package com.renretra.oddments;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod through the stand-in loader once, and leaves every tweak on after each test. */
abstract class ModTest {
    /**
     * Resolved once, under the working directory's config folder, and shared by every test.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("oddments.properties");

    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void loadMod() throws Exception {
        // launch runs the entrypoints only once, so each test class can call it again without
        // harm.
        StandInLoader.launch();
    }

    @AfterEach
    void switchAllOn() throws IOException {
        // An empty file turns every switch on, since missing keys read as on.
        config("");
    }

    void set(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** Writes the config file as given and rereads it. */
    static void config(String text) throws IOException {
        Files.writeString(CONFIG, text);
        Oddments.load();
    }
}
