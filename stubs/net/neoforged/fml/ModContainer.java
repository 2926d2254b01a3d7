// Stand-in: NeoForge 21.1.
package net.neoforged.fml;

public abstract class ModContainer {
}
