// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private Component actionBarMessage;

    protected Player(Level level, UUID id) {
        super(level);
        this.uuid = id;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void onUpdateAbilities() {
    }

    public boolean isCreative() {
        return abilities.instabuild;
    }

    /**
     * Stores the latest message whatever the flag; Minecraft picks chat or action bar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        actionBarMessage = message;
    }

    public Component getActionBarMessage() {
        return actionBarMessage;
    }
}
