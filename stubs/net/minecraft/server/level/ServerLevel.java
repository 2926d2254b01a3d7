// Stand-in: Minecraft 1.21.1; keeps the particles sent.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final Map<String, Integer> particles = new TreeMap<>();

    /**
     * Only tallies count per particle name; Minecraft sends them to nearby players.
     */
    public void sendParticles(ParticleOptions type, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        particles.merge(type.name(), count, Integer::sum);
    }

    public void tickTime() {
        gameTime++;
    }

    public List<Entity> getAllEntities() {
        return entities;
    }
}
