// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /**
     * Every mob here gets one plain navigator, whereas Minecraft builds a mob's navigation through
     * createNavigation for its type.
     */
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;

    protected Mob(Level level) {
        super(level);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }
}
