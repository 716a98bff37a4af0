// Stand-in for Forge's FMLPaths: the config folder of the game directory ./run (or -Dbnmsr.gameDir).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public Path get() {
        Path path = Path.of(System.getProperty("bnmsr.gameDir", "run")).resolve(relative).toAbsolutePath();
        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return path;
    }
}
