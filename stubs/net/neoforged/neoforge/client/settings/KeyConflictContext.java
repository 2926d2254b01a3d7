// Stand-in: NeoForge 21.1.
package net.neoforged.neoforge.client.settings;

/**
 * Only IN_GAME here.
 */
public enum KeyConflictContext {
    IN_GAME
}
