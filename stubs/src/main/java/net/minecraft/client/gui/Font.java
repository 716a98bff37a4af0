// Stand-in for Minecraft's Font (text is not drawn by the stand-in).
package net.minecraft.client.gui;

public class Font {}
