package eu.melmetro.metasuits;

import com.mojang.logging.LogUtils;

import eu.melmetro.metasuits.attachment.MetaSuitAttachment;
import eu.melmetro.metasuits.client.ClientGameEvents;
import eu.melmetro.metasuits.client.ClientSuitTextureManager;
import eu.melmetro.metasuits.client.MetaSuitLayer;
import eu.melmetro.metasuits.event.ServerGameEvents;
import eu.melmetro.metasuits.manager.SuitManager;
import eu.melmetro.metasuits.network.MetaSuitsNetwork;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(Metasuits.MODID)
public class Metasuits {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "metasuits";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public Metasuits(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        // Packet handlers are registered on the mod bus, so the network registration event must
        // reach this listener during loading.
        modEventBus.addListener(MetaSuitsNetwork::register);

        // The attachment register must be bound to the mod bus here in the constructor, or the
        // equipped-suit attachment type never exists at runtime.
        MetaSuitAttachment.ATTACHMENTS.register(modEventBus);
        // Server-side game events go on the game bus, not the mod bus, because they fire during
        // play rather than during loading.
        NeoForge.EVENT_BUS.register(ServerGameEvents.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the manager init on the main thread after parallel setup, so suit data
        // is loaded before any client textures are built from it.
        event.enqueueWork(() -> {
            LOGGER.info("Initializing MetaSuits manager...");
            SuitManager.init();
        });
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Texture registration touches the client texture manager, which must happen on the
            // main thread; client game events are registered only after the textures exist.
            event.enqueueWork(() -> {
                LOGGER.info("Building MetaSuits client dynamic textures...");
                ClientSuitTextureManager.buildClientTextures();
                NeoForge.EVENT_BUS.register(ClientGameEvents.class);
            });
        }

        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
            // Both player renderers (wide and slim skins) get the suit layer, so every player's suits are drawn.
            for (PlayerSkin.Model skin : event.getSkins()) {
                if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                    renderer.addLayer(new MetaSuitLayer(renderer));
                }
            }
        }
    }
}
