/*
 * Registers both custom payloads with their codecs and handlers on the mod bus at startup.
 * ActionPayload is bound to the server power handler, and EyesSyncPayload to the client cache.
 */
package net.dradetro.herobrine.network;

import net.dradetro.herobrine.HerobrinePowers;
import net.dradetro.herobrine.client.EyeState;
import net.dradetro.herobrine.server.ServerPowerHandler;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = HerobrinePowers.MODID, bus = EventBusSubscriber.Bus.MOD)
public class NetworkHandler {
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides register under version "1"; a mismatch makes network negotiation fail for
        // these payloads.
        PayloadRegistrar r = event.registrar("1");
        // Power requests go to the server; eye state updates are applied on the client's main thread.
        r.playToServer(ActionPayload.TYPE, ActionPayload.STREAM_CODEC,
                (payload, ctx) -> ServerPowerHandler.handleAction(payload, ctx));
        // Deferring the update through enqueueWork keeps EyeState writes on the same thread as the
        // render code that reads them.
        r.playToClient(EyesSyncPayload.TYPE, EyesSyncPayload.STREAM_CODEC,
                (payload, ctx) -> ctx.enqueueWork(() ->
                        EyeState.set(payload.player(), payload.glowing(), payload.transformed())));
    }
}
