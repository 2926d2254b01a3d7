// Stand-in: Minecraft 1.21.1.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, DARK_GRAY, DARK_RED, GRAY, WHITE, BOLD
}
