package com.renretra.oddments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class SwitchesTest extends ModTest {

    @Test
    void onlyFalseSwitchesOffAndMissingKeysAreWrittenBack() throws Exception {
        config("safe_pets =  FaLsE  \nanvil_cap=no\n");
        assertFalse(Oddments.on("safe_pets"));
        assertTrue(Oddments.on("anvil_cap"));
        assertTrue(Oddments.on("auto_pickup"));
        Properties written = new Properties();
        try (Reader in = Files.newBufferedReader(CONFIG)) {
            written.load(in);
        }
        assertEquals(14, written.size());
        assertEquals("no", written.get("anvil_cap"));
    }

    @Test
    void anUnreadableFileIsLoggedAndEveryTweakReadsOn() throws Exception {
        config("safe_pets=false");
        Files.delete(CONFIG);
        Files.createDirectory(CONFIG);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Oddments.load();
        } finally {
            System.setErr(err);
            Files.delete(CONFIG);
        }
        assertTrue(log.toString().contains("[Oddments] could not read"), log::toString);
        assertTrue(Arrays.stream(Oddments.KEYS).allMatch(Oddments::on));
    }
}
