// Stand-in for Forge's ForgeConfigSpec and its Builder (no options are defined by BNMSR).
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }
}
