// Stand-in: Minecraft 1.21.1.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_B = 66;
    public static final int KEY_G = 71;
    public static final int KEY_Q = 81;
    public static final int KEY_R = 82;
    public static final int KEY_U = 85;

    private InputConstants() {
    }

    public enum Type {
        KEYSYM;

        public Key getOrCreate(int keyCode) {
            // A new Key each call; Minecraft caches one per code.
            return new Key(this, keyCode);
        }
    }

    public record Key(Type type, int value) {
    }
}
