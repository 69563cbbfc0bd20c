// Forge stand-in.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ForgeConfigSpec {
    final Properties values = new Properties();

    public void load(Path file) throws IOException {
        values.clear();
        if (Files.exists(file)) try (Reader reader = Files.newBufferedReader(file)) { values.load(reader); }
    }

    public static class Builder {
        final ForgeConfigSpec spec = new ForgeConfigSpec();
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(spec, path, defaultValue); }
        public ForgeConfigSpec build() { return spec; }
    }

    public record BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue) {
        public boolean get() { return Boolean.parseBoolean(spec.values.getProperty(path, "" + defaultValue).trim()); }
    }
}
