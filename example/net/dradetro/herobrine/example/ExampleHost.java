/*
 * Assembles a small single-player game from the stub classes, loads the mod by scanning its
 * compiled classes, then drives it through press and tick and reports the world through show.
 * Field initializers spawn the three mobs before the constructor body runs. The constructor runs
 * loadMod before the players join, so login handlers already exist when they do. tick posts
 * client, player and level tick events on the game bus. show empties the recorded sounds,
 * particles and bolts, so each report covers only what happened since the last one.
 */
package net.dradetro.herobrine.example;

import java.nio.file.*;
import java.util.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.*;

import net.dradetro.herobrine.HerobrinePowers;
import net.dradetro.herobrine.client.EyeState;
import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// Plays NeoForge's part: loads the mod, makes a single-player world and drives it from standard input.
public final class ExampleHost {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel();
    /**
     * Its constructor makes it what Minecraft.getInstance returns, so the host built last is the
     * current client.
     */
    public final Minecraft mc = new Minecraft(server);
    public final Map<PlayerSkin.Model, PlayerRenderer> renderers = Map.of(PlayerSkin.Model.WIDE, new PlayerRenderer(),
            PlayerSkin.Model.SLIM, new PlayerRenderer());
    /**
     * The player stands at the origin, the monster 10 blocks along +z, the pet at (2, 1) and the
     * mob at (-2, 3), all at height 64; the tests' coordinates assume these places.
     */
    public final Monster monster = spawn(new Monster(level) {}, 0.0D, 10.0D);
    public final TamableAnimal pet = spawn(new TamableAnimal(level) {}, 2.0D, 1.0D);
    public final PathfinderMob mob = spawn(new PathfinderMob(level) {}, -2.0D, 3.0D);
    public final ServerPlayer player;
    public final ServerPlayer other;
    /**
     * Compared by reference, so an action-bar message prints once until another object replaces
     * it.
     */
    private Component shownMessage;

    public ExampleHost() throws Exception {
        loadMod();
        // The client and server players share this UUID, so client eye state, server state and the
        // pet's owner all refer to one player.
        UUID id = UUID.randomUUID();
        mc.level = new Level();
        mc.player = new LocalPlayer(mc.level, id);
        player = join(new ServerPlayer(server, level, id), 0.0D);
        other = join(new ServerPlayer(server, level, UUID.randomUUID()), -6.0D);
        pet.setOwnerUUID(id);
        monster.setTarget(player);
    }

    // As NeoForge's scan does: construct the @Mod class, register each @EventBusSubscriber on its bus.
    private void loadMod() throws Exception {
        // The mod's compiled classes must be a directory here, since the walk below lists .class
        // files under it.
        Path root = Path.of(HerobrinePowers.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> files;
        try (var walk = Files.walk(root.resolve("net/dradetro/herobrine"))) {
            files = walk.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            // For example, net/dradetro/herobrine/client/EyeState.class becomes a dotted name and
            // the next line cuts .class; Class.forName also runs each class's static initializer.
            String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
            if (type.isAnnotationPresent(Mod.class)) {
                // Requires a public (IEventBus, ModContainer) constructor, else getConstructor
                // throws and loading stops.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer() {});
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Subscribers not listing Dist.CLIENT are skipped; the others go to the bus their
            // annotation names.
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
            }
        }
        // Posted after every class is registered, so all the mod's listeners receive them.
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent(mc.options));
        modBus.post(new EntityRenderersEvent.AddLayers(renderers));
    }

    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.moveTo(x, 64.0D, z);
        level.addFreshEntity(entity);
        return entity;
    }

    private ServerPlayer join(ServerPlayer joining, double x) {
        // Listed before the login event, so handlers can already find the player on the server.
        server.getPlayerList().getPlayers().add(spawn(joining, x, 0.0D));
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(joining));
        return joining;
    }

    // The keyboard reports a letter under its upper-case code.
    public void press(char key) {
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(Character.toUpperCase(key)));
        // One tick follows, so client tick handlers act on the click before the next input.
        tick(1);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Per tick: client tick, then one player tick per joined player in join order, then
            // level time.
            gameBus.post(new ClientTickEvent.Post());
            for (ServerPlayer each : server.getPlayerList().getPlayers()) gameBus.post(new PlayerTickEvent.Post(each));
            level.tickTime();
        }
    }

    private static String describe(LivingEntity entity) {
        String shown = entity.position() + ", effects " + entity.getActiveEffects().stream().map(e -> e.getEffect().name()).toList();
        // Players get only position and effects; mobs add target, fire ticks, and navigation
        // target and speed.
        return entity instanceof Mob mob ? shown + ", target " + mob.getTarget() + ", fire " + mob.getRemainingFireTicks()
                + ", sent to " + mob.getNavigation().getTargetPos() + " at speed " + mob.getNavigation().getSpeedModifier() : shown;
    }

    public String show() {
        // On the first call both may be null, which gives no action-bar line.
        String message = player.getActionBarMessage() == shownMessage ? "" : "action bar: " + player.getActionBarMessage().getString() + "\n";
        shownMessage = player.getActionBarMessage();
        String shown = message + "sounds: " + level.sounds + "\nparticles: " + level.particles;
        level.sounds.clear();
        level.particles.clear();
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof LightningBolt bolt) shown += "\nlightning bolt at " + bolt.position() + " caused by " + bolt.getCause();
        }
        // A bolt lasts a moment.
        level.getAllEntities().removeIf(entity -> entity instanceof LightningBolt);
        List<ResourceLocation> drawn = new ArrayList<>();
        // Records each render type's texture and hands back an empty consumer; drawn stays empty
        // when no layer draws.
        renderers.get(PlayerSkin.Model.WIDE).render(mc.player, 0.0F, 1.0F, new PoseStack(), type -> {
            drawn.add(type.texture());
            return new VertexConsumer() {};
        }, 0xF000F0);
        // Starts at 0.7, 0.8, 1.0 and is printed as the handlers leave it.
        ViewportEvent.ComputeFogColor fog = gameBus.post(new ViewportEvent.ComputeFogColor(0.7F, 0.8F, 1.0F));
        return shown + "\nplayer " + player + " at " + describe(player) + ", may fly " + player.getAbilities().mayfly
                + ", flying " + player.getAbilities().flying + "\nmonster at " + describe(monster)
                + "\ntamed animal at " + describe(pet) + "\nmob at " + describe(mob)
                + "\nclient eyes: glowing " + EyeState.isGlowing(player.getUUID()) + ", transformed " + EyeState.isTransformed(player.getUUID())
                + "\ndrawn on the player: " + drawn + "\nfog: " + fog.getRed() + " " + fog.getGreen() + " " + fog.getBlue();
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.isEmpty()) continue;
            // At most nine digits keeps parseInt within int range; longer numbers and other text
            // press their first character, so "gx" presses g.
            if (line.matches("\\d{1,9}")) host.tick(Integer.parseInt(line)); else host.press(line.charAt(0));
            System.out.println("> " + line + "\n" + host.show() + "\n");
        }
    }
}
