package net.dradetro.herobrine;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(HerobrinePowers.MODID)
public class HerobrinePowers {
    public static final String MODID = "herobrine_powers";

    public HerobrinePowers(IEventBus modEventBus, ModContainer modContainer) {
        // Event subscribers in network.NetworkHandler and client.ClientSetup are
        // registered through @EventBusSubscriber.
    }
}
