// Stand-in for Minecraft's Block: only its ID.
package net.minecraft.block;

public class Block {
    public final int blockID;

    /**
     * Minecraft's Block also takes a material and registers itself in blocksList.
     */
    public Block(int id) { blockID = id; }
}
