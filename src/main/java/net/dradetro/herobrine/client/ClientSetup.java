/*
 * Turns five key presses into power requests for the server and draws the client-side effects of
 * the eye and transform states. The key mappings are static fields registered once on the mod bus.
 * The game-bus tick handler drains their queued clicks every tick and sends one ActionPayload per
 * click, carrying the matching action id. The two render layers are added to the player renderers
 * at startup and, like the fog handler, read EyeState every frame, so the visuals change only
 * after a server sync packet updates that cache.
 */
package net.dradetro.herobrine.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.dradetro.herobrine.HerobrinePowers;
import net.dradetro.herobrine.network.ActionPayload;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.network.PacketDistributor;

/** Client-only wiring: key bindings, power packet sending, glowing eye and face rendering
 *  and the red fog tint. */
@EventBusSubscriber(modid = HerobrinePowers.MODID, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * Each mapping is active only in game, not while a screen has focus. Each has a default
     * keyboard key, and all five share one category string in the controls menu.
     */
    public static final KeyMapping LIGHTNING_KEY = new KeyMapping("key.herobrine_powers.lightning",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_U, "key.categories.herobrine_powers");
    public static final KeyMapping BLINK_KEY = new KeyMapping("key.herobrine_powers.blink",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_B, "key.categories.herobrine_powers");
    public static final KeyMapping EYES_KEY = new KeyMapping("key.herobrine_powers.eyes",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_G, "key.categories.herobrine_powers");
    public static final KeyMapping TRANSFORM_KEY = new KeyMapping("key.herobrine_powers.transform",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_Q, "key.categories.herobrine_powers");
    public static final KeyMapping SCREAM_KEY = new KeyMapping("key.herobrine_powers.scream",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_R, "key.categories.herobrine_powers");

    /**
     * This class is nested because key registration and adding layers are mod-bus events, while
     * the outer class listens on the game bus.
     */
    @EventBusSubscriber(modid = HerobrinePowers.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBus {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(LIGHTNING_KEY);
            event.register(BLINK_KEY);
            event.register(EYES_KEY);
            event.register(TRANSFORM_KEY);
            event.register(SCREAM_KEY);
        }

        @SubscribeEvent
        public static void addLayers(EntityRenderersEvent.AddLayers event) {
            // The loop covers every skin model, so both the default and the slim player renderer
            // get the two layers; the instanceof check skips any renderer that is not a
            // PlayerRenderer.
            for (PlayerSkin.Model skin : event.getSkins()) {
                Object renderer = event.getSkin(skin);
                if (renderer instanceof PlayerRenderer pr) {
                    pr.addLayer(new GlowingEyesLayer<>(pr));
                    pr.addLayer(new ScaryFaceLayer<>(pr));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // With no player or level there is no world connection to send on, so this tick drains no
        // clicks.
        if (mc.player == null || mc.level == null) return;
        // One packet per queued key press.
        while (LIGHTNING_KEY.consumeClick()) PacketDistributor.sendToServer(new ActionPayload(ActionPayload.LIGHTNING));
        while (BLINK_KEY.consumeClick()) PacketDistributor.sendToServer(new ActionPayload(ActionPayload.BLINK));
        while (EYES_KEY.consumeClick()) PacketDistributor.sendToServer(new ActionPayload(ActionPayload.EYES));
        while (TRANSFORM_KEY.consumeClick()) PacketDistributor.sendToServer(new ActionPayload(ActionPayload.TRANSFORM));
        while (SCREAM_KEY.consumeClick()) PacketDistributor.sendToServer(new ActionPayload(ActionPayload.SCREAM));
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor e) {
        Minecraft mc = Minecraft.getInstance();
        // Only the local player's own transform state tints the fog; other transformed players do
        // not.
        if (mc.player != null && EyeState.isTransformed(mc.player.getUUID())) {
            // Tint the world scary-red.
            e.setRed(Math.max(e.getRed(), 0.55f));
            // Worked example: a fog colour of 0.3, 0.5, 0.8 becomes 0.55, 0.06, 0.096. Red is
            // raised to at least 0.55, while green and blue are cut to 12 percent.
            e.setGreen(e.getGreen() * 0.12f);
            e.setBlue(e.getBlue() * 0.12f);
        }
    }
}
