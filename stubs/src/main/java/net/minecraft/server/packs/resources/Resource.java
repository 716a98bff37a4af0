// Stand-in for Minecraft's Resource.
package net.minecraft.server.packs.resources;

import java.io.InputStream;

public interface Resource {
    InputStream m_215507_();
}
