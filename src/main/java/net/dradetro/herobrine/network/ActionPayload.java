/*
 * Carries one integer action id from client to server. ClientSetup sends one per key press, and
 * NetworkHandler routes it to the server power handler. The constants below are the only ids the
 * client sends, and the codec writes the id as a VarInt, so each value from 0 to 4 takes a single
 * byte.
 */
package net.dradetro.herobrine.network;

import net.dradetro.herobrine.HerobrinePowers;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client -> server: which Herobrine power to activate. */
public record ActionPayload(int action) implements CustomPacketPayload {
    /**
     * Only the number is sent, so client and server builds must agree on these values.
     */
    public static final int LIGHTNING = 0;
    public static final int BLINK = 1;
    public static final int EYES = 2;
    public static final int TRANSFORM = 3;
    public static final int SCREAM = 4;

    public static final Type<ActionPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(HerobrinePowers.MODID, "action"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ActionPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ActionPayload::action,
            ActionPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
