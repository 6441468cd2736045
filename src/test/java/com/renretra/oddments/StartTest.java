/*
 * Starts the mod in a separate JVM, as a user would, then checks how Oddments reads its switches.
 * Only false turns a switch off, whatever its case and with spaces around it. Keys missing from
 * the file are written back. A file that cannot be read is reported on standard error, and every
 * switch then reads on.
 */
package com.renretra.oddments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The README's start, then the rules of the switches. */
class StartTest extends ModTest {

    /**
     * Parses a config file with java.util.Properties so the tests can count its keys and read
     * their values.
     */
    static Properties read(Path file) throws Exception {
        Properties config = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            config.load(in);
        }
        return config;
    }

    @Test
    void theStartLoadsTheModWithItsMixinsAndWritesEverySwitchOn(@TempDir Path dir) throws Exception {
        // The javaagent argument runs StandInLoader.premain before main, so the mixins are
        // registered before any game class loads; running in the temporary directory puts the
        // config file under dir/config.
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + System.getProperty("stubs.jar"), "-cp", System.getProperty("mod.classes"),
                "net.fabricmc.loader.impl.StandInLoader").directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(start.getInputStream().readAllBytes());
        // Passes the process output as the failure message, so a failed start shows what it
        // printed.
        assertEquals(0, start.waitFor(), out);
        assertTrue(out.contains("minecraft:food_and_drinks: [dawnberry:dawn_berry, ember_cookie:ember_cookie]"), out);
        Properties config = read(dir.resolve("config/oddments.properties"));
        // Exactly 14 switches are written, each with the value true.
        assertEquals(14, config.size());
        assertTrue(config.values().stream().allMatch("true"::equals), config::toString);
    }

    @Test
    void onlyFalseSwitchesOffAndMissingKeysAreWrittenBack() throws Exception {
        // safe_pets has spaces around the equals sign and after the value, and mixed case, yet it
        // reads off; anvil_cap=no stays on, as does auto_pickup, which the file leaves out.
        config("safe_pets =  FaLsE  \nanvil_cap=no\n");
        assertFalse(Oddments.on("safe_pets"));
        assertTrue(Oddments.on("anvil_cap") && Oddments.on("auto_pickup"));
        Properties written = read(CONFIG);
        assertEquals(14, written.size());
        // The file written back keeps no as given instead of rewriting it as true.
        assertEquals("no", written.get("anvil_cap"));
    }

    @Test
    void anUnreadableFileIsLoggedAndEveryTweakReadsOn() throws Exception {
        // Switches safe_pets off first, so the final check shows that a failed load does not keep
        // that earlier value.
        config("safe_pets=false");
        Files.delete(CONFIG);
        // A directory with the config file's name makes reading it fail.
        Files.createDirectory(CONFIG);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Oddments.load();
        } finally {
            System.setErr(err);
            // Removes the directory in finally, because the after-each config call must write a
            // file at that path.
            Files.delete(CONFIG);
        }
        assertTrue(log.toString().contains("[Oddments] could not read"), log::toString);
        assertTrue(Arrays.stream(Oddments.KEYS).allMatch(Oddments::on));
    }
}
