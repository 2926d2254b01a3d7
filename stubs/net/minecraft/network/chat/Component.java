// Stand-in: Minecraft 1.21.1; plain text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    /**
     * Formats are ignored, unlike in Minecraft.
     */
    public Component withStyle(ChatFormatting... formats) {
        return this;
    }

    public String getString() {
        return text;
    }
}
