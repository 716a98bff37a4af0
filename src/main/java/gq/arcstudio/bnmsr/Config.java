/*
 * Builds a Forge config spec from an empty builder, so it defines no options.
 */
package gq.arcstudio.bnmsr;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
