// Stand-in for Forge's DistExecutor; the stand-in game is a client.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        // Runs only for CLIENT, whatever side is running; Forge checks the current side.
        if (dist == Dist.CLIENT) toRun.get().run();
    }
}
