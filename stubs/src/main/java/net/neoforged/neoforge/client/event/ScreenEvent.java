// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

/** An event about a screen. */
public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() { return screen; }

    /** Posted when a screen is initialised; listeners may add widgets to it. */
    public abstract static class Init extends ScreenEvent {
        private final Consumer<AbstractButton> add;

        protected Init(Screen screen, Consumer<AbstractButton> add) {
            super(screen);
            this.add = add;
        }

        public void addListener(AbstractButton listener) {
            add.accept(listener);
        }

        /** After the screen built its own widgets. */
        public static class Post extends Init {
            public Post(Screen screen, Consumer<AbstractButton> add) {
                super(screen, add);
            }
        }
    }
}
