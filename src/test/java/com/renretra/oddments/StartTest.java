package com.renretra.oddments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void theStartLoadsTheModWithItsMixinsAndWritesEverySwitchOn(@TempDir Path dir) throws Exception {
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + System.getProperty("stubs.jar"), "-cp", System.getProperty("mod.classes"),
                "net.fabricmc.loader.impl.StandInLoader").directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(start.getInputStream().readAllBytes());
        assertEquals(0, start.waitFor(), out);
        assertTrue(out.contains("minecraft:food_and_drinks: [dawnberry:dawn_berry, ember_cookie:ember_cookie]"), out);
        Properties config = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("config/oddments.properties"))) {
            config.load(in);
        }
        assertEquals(14, config.size());
        assertTrue(config.values().stream().allMatch("true"::equals), config::toString);
    }
}
