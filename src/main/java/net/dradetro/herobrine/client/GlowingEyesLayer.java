/*
 * Draws an emissive eye texture over the head and hat of any visible player whose id is in
 * EyeState's glowing set. ClientSetup adds it to the player renderers, and it draws after the base
 * model on every frame. It reuses the parent model's head and hat parts, so the texture follows
 * the head's pose and must be laid out in the player-skin UV layout.
 */
package net.dradetro.herobrine.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dradetro.herobrine.HerobrinePowers;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/** Renders a glowing pair of eyes over a player's head while their eyes are on (fullbright). */
public class GlowingEyesLayer<T extends AbstractClientPlayer, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation EYES = ResourceLocation.fromNamespaceAndPath(HerobrinePowers.MODID, "textures/entity/glowing_eyes.png");

    public GlowingEyesLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Invisible players are skipped, so the eyes do not float alone in the air.
        if (player.isInvisible() || !EyeState.isGlowing(player.getUUID())) return;
        // eyes() render type is emissive, so the eye pixels glow regardless of world light.
        VertexConsumer vc = buffer.getBuffer(RenderType.eyes(EYES));
        // A fixed light value is passed instead of packedLight, so the world light at the player's
        // position is not used for these parts.
        this.getParentModel().head.render(poseStack, vc, 0xF00000, OverlayTexture.NO_OVERLAY);
        this.getParentModel().hat.render(poseStack, vc, 0xF00000, OverlayTexture.NO_OVERLAY);
    }
}
