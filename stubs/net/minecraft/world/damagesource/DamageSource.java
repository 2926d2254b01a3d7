// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;
    private final List<TagKey<DamageType>> tags;

    @SafeVarargs
    public DamageSource(Entity entity, TagKey<DamageType>... tags) {
        this.entity = entity;
        this.tags = List.of(tags);
    }

    /**
     * Checks the tags passed in; Minecraft checks its damage type's tags.
     */
    public boolean is(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }

    public Entity getEntity() {
        return entity;
    }
}
