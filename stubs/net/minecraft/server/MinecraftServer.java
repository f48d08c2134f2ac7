// Stand-in for Minecraft.
package net.minecraft.server;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private int tickCount;

    public int getTickCount() {
        return tickCount;
    }

    /**
     * Posts only ServerTickEvent.Post; NeoForge also posts Pre.
     */
    public void tickServer() {
        tickCount++;
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
