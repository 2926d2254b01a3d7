/*
 * Paints the face texture over the head and hat of any visible player whose id is in EyeState's
 * transformed set. Unlike the eyes layer, it uses a cutout render type and the player's own
 * packedLight. The face therefore darkens in shadow like the rest of the skin, and its transparent
 * pixels leave the skin underneath visible.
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

/** Overlays the Herobrine face texture onto the player's head. */
public final class ScaryFaceLayer<T extends AbstractClientPlayer, M extends PlayerModel<T>>
        extends RenderLayer<T, M> {

    private static final ResourceLocation FACE =
            ResourceLocation.fromNamespaceAndPath(HerobrinePowers.MODID, "textures/entity/scary_face.png");

    public ScaryFaceLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // Invisibility hides this overlay too; the transformed flag comes only from server sync
        // packets stored in EyeState.
        if (player.isInvisible() || !EyeState.isTransformed(player.getUUID())) return;
        // The cutout type discards transparent texels, and the no-cull type keeps faces visible
        // from either side.
        VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(FACE));
        this.getParentModel().head.render(poseStack, vc, packedLight, OverlayTexture.NO_OVERLAY);
        this.getParentModel().hat.render(poseStack, vc, packedLight, OverlayTexture.NO_OVERLAY);
    }
}
