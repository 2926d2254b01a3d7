/*
 * Tells clients one player's glow and transform flags. NetworkHandler applies the packet to
 * EyeState, which the render layers and the fog tint read. Each packet carries both flags, because
 * EyeState.set overwrites both at once.
 */
package net.dradetro.herobrine.network;

import java.util.UUID;

import net.dradetro.herobrine.HerobrinePowers;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Server -> client: sync a player's glowing-eye / transformed state. */
public record EyesSyncPayload(UUID player, boolean glowing, boolean transformed)
        implements CustomPacketPayload {

    public static final Type<EyesSyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(HerobrinePowers.MODID, "eyes_sync"));

    /**
     * Fields are written in this order, UUID then glowing then transformed, and read back in the
     * same order into the constructor. The UUID takes 16 bytes and each flag one byte, so a body
     * is 18 bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EyesSyncPayload> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, EyesSyncPayload::player,
            ByteBufCodecs.BOOL, EyesSyncPayload::glowing,
            ByteBufCodecs.BOOL, EyesSyncPayload::transformed,
            EyesSyncPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
