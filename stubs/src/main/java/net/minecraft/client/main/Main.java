// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md): the launcher, which plays the host.
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Loads the mod named in META-INF/neoforge.mods.toml as the game would, logs a local player into a
 * singleplayer world, opens the inventory, presses the suit buttons named on the command line and
 * prints what the player sees.
 */
public final class Main {
    public static String modId;

    /**
     * The game's Main reads named options such as --gameDir and starts the client's render loop.
     * This one takes the game directory as its first bare argument, runs one scripted session and
     * returns.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("Usage: Main <game dir> [suit button label or suit name ...]");
            System.exit(2);
        }
        load(Path.of(args[0]));
        LocalPlayer player = logIn(true, true);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(new InventoryScreen(player));
        press("👕");
        for (String label : Arrays.copyOfRange(args, 1, args.length)) press(label);

        GuiGraphics frame = new GuiGraphics();
        minecraft.screen.render(frame, 0, 0, 1.0F);
        System.out.println("Screen texts:");
        frame.texts().forEach(text -> System.out.println("  " + text));
        System.out.println("Buttons:");
        for (AbstractButton widget : minecraft.screen.children()) {
            String state = widget instanceof Checkbox box ? (box.selected() ? " [x]" : " [ ]") : "";
            System.out.println("  " + widget.getMessage().getString() + state);
        }
        System.out.println("Chat: " + player.chat);
        Object equipped = player.connection.getConnection().serverPlayer()
                .getData(NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath(modId, "equipped_suit")));
        System.out.println("Server side equipped_suit: \"" + equipped + "\"");
        System.out.println("Preview drawn:");
        for (Map.Entry<RenderType, List<float[]>> entry : frame.bufferSource().vertices().entrySet()) {
            System.out.println("  " + entry.getKey().texture() + ": " + entry.getValue().size() + " vertices");
        }
    }

    /** Sets the game directory, constructs the mod, subscribes its listeners and posts the loading events. */
    public static void load(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        URL toml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) throw new IllegalStateException("neoforge.mods.toml names no modId");
        modId = id.group(1);

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<Class<?>> classes = modClasses(toml.toURI());
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        // Only a public constructor taking exactly (IEventBus, ModContainer) is found here.
        // NeoForge's loader also accepts constructors that take fewer of these, or a Dist, in any
        // order.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            if (!subscriber.modid().isEmpty() && !subscriber.modid().equals(modId)) continue;
            // The bus is chosen here by the event types of the static listener methods. NeoForge
            // 21.1 goes by the annotation's bus attribute instead, and that attribute defaults to
            // the game bus.
            boolean modEvents = Arrays.stream(type.getDeclaredMethods())
                    .filter(m -> m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()))
                    .allMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
            (modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
        }

        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        Map<PlayerSkin.Model, PlayerRenderer> skins = Minecraft.getInstance().getSkinMap();
        skins.put(PlayerSkin.Model.WIDE, new PlayerRenderer(false));
        skins.put(PlayerSkin.Model.SLIM, new PlayerRenderer(true));
        modBus.post(new EntityRenderersEvent.AddLayers(skins));
    }

    /** The mod's own classes, found beside its mods.toml in a folder or a jar. */
    private static List<Class<?>> modClasses(URI toml) throws Exception {
        Path root = "jar".equals(toml.getScheme())
                ? FileSystems.newFileSystem(URI.create(toml.toString().substring(0, toml.toString().indexOf("!/"))), Map.of()).getPath("/")
                : Path.of(toml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                name = name.substring(0, name.length() - ".class".length());
                if (name.startsWith("net.minecraft.") || name.startsWith("net.neoforged.") || name.startsWith("com.mojang.")) continue;
                classes.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * Logs a new local player into a world: singleplayer, or a remote server with or without the
     * mod. A server without the mod accepts the client only when all its channels are optional.
     */
    public static LocalPlayer logIn(boolean singleplayer, boolean serverHasMod) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.disconnect();
        if (!serverHasMod && !NetworkRegistry.allOptional()) throw new IllegalStateException("The server lacks channels the client requires");
        UUID id = UUID.randomUUID();
        Set<ResourceLocation> channels = serverHasMod ? NetworkRegistry.channels() : Set.of();
        Connection connection = new Connection(singleplayer, channels, new ServerPlayer(id));
        minecraft.player = new LocalPlayer(id, PlayerSkin.Model.WIDE, new ClientPacketListener(connection));
        return minecraft.player;
    }

    /** Presses the button of the current screen whose label is, or holds as a word, the given text, scrolling to it if needed. */
    public static void press(String label) {
        Screen screen = Minecraft.getInstance().screen;
        screen.mouseScrolled(0, 0, 0, 1000);
        for (int scrolls = 0; scrolls < 200; scrolls++) {
            for (AbstractButton widget : screen.children()) {
                String text = widget.getMessage().getString();
                if (text.equals(label) || Arrays.asList(text.split(" ")).contains(label)) {
                    widget.onPress();
                    return;
                }
            }
            screen.mouseScrolled(0, 0, 0, -1);
        }
        throw new IllegalArgumentException("No button \"" + label + "\" on " + screen.getClass().getSimpleName());
    }
}
