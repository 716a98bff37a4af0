// Stand-in for Minecraft's EntityDataAccessor: a key of synched entity data.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, T defaultValue) {}
