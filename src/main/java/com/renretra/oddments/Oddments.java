package com.renretra.oddments;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Entry point for Oddments: a bundle of small, independent QOL tweaks to
 * vanilla.
 *
 * <p>Each tweak is switchable and on by default; a feature goes off only when
 * it is set to {@code false}. The choices live in
 * {@code config/oddments.properties}, which is written with every missing
 * feature enabled so they are discoverable. The file is read once at startup,
 * so edits need a restart.
 */
public class Oddments implements ModInitializer {

    /** The switchable tweaks, each keyed {@code <key>} in the config file. */
    public static final String[] KEYS = {
        "auto_pickup", "right_click_harvest", "safe_pets", "gentle_creepers",
        "calm_endermen", "no_phantoms", "soft_farmland", "anvil_cap",
        "bonemeal_plus", "death_coordinates", "chorus_flute", "echo_bell",
        "magnet_amulet", "storm_totem"
    };

    private static final Properties CONFIG = new Properties();

    /** Whether the named tweak is switched on (defaults to on). */
    public static boolean on(String key) {
        // Only the text "false", in any case and with surrounding spaces trimmed, switches a tweak
        // off; "no", "0" or a typo all leave it on.
        return !"false".equalsIgnoreCase(CONFIG.getProperty(key, "true").trim());
    }

    @Override
    public void onInitialize() {
        load();
    }

    /** (Re)reads the config, writing the file back when a feature was missing from it. */
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("oddments.properties");
        // Cleared first so a second call drops values that vanished from the file instead of
        // keeping stale ones.
        CONFIG.clear();
        try {
            if (Files.exists(file)) {
                try (Reader in = Files.newBufferedReader(file)) {
                    CONFIG.load(in);
                }
            }
            // Fill in any tweak the file does not mention, defaulting it on.
            boolean changed = false;
            for (String key : KEYS) {
                // putIfAbsent returns null only for a key that was missing, so the file is
                // rewritten only when at least one default was added.
                if (CONFIG.putIfAbsent(key, "true") == null) {
                    changed = true;
                }
            }
            if (changed) {
                // Rewriting through store drops any comments and original ordering the user had in
                // the file.
                try (Writer out = Files.newBufferedWriter(file)) {
                    CONFIG.store(out,
                            "Oddments: set any feature to false to switch it off (restart needed)");
                }
            }
        } catch (Exception e) {
            // Any read or write failure is logged and swallowed; keys missing at that point read
            // as on through the getProperty default.
            System.err.println("[Oddments] could not read " + file + ": " + e);
        }
    }
}
