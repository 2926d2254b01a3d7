// Stand-in: NeoForge 21.1; the single-player connection.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    private static ServerPlayer localServerPlayer() {
        Minecraft mc = Minecraft.getInstance();
        return mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
    }

    /**
     * Calls the handler at once with the local server player instead of sending a packet.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.HANDLERS.get(payload.type()).accept(payload, localServerPlayer());
    }

    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
        if (localServerPlayer().level() == level) {
            PayloadRegistrar.HANDLERS.get(payload.type()).accept(payload, Minecraft.getInstance().player);
        }
    }
}
