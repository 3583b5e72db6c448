// Stand-in for GregTech's mod class: its instance and its blocks.
package gregtechmod;

import net.minecraft.block.Block;

public class GT_Mod {
    public static GT_Mod instance;
    public Block[] mBlocks;
}
